/*
 * Empty model; inherited members must satisfy GroupContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.GroupContract;

public class GroupModel extends BaseModel implements GroupContract.Model {
}
