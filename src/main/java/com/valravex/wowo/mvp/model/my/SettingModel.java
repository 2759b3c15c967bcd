/*
 * Declares no members; it only joins BaseModel to SettingContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.SettingContract;

public class SettingModel  extends BaseModel implements SettingContract.Model {



}
