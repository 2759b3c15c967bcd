/*
 * Declares no members; it only ties BaseModel to PartherContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.PartherContract;

public class PartherModel extends BaseModel implements PartherContract.Model {
}
