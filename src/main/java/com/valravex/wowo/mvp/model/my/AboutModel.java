/*
 * Adds no members to BaseModel, so inherited code alone satisfies AboutContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.AboutContract;

public class AboutModel extends BaseModel implements AboutContract.Model {
}
