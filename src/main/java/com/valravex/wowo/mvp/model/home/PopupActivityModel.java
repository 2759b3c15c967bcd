/*
 * Declares no members; everything PopupActivityContract.Model needs must come from BaseModel.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.home.PopupActivityContract;

public class PopupActivityModel extends BaseModel implements PopupActivityContract.Model {
}
