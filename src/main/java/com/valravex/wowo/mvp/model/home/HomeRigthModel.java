/*
 * Declares no members; every method of HomeRigthContract.Model must be satisfied by BaseModel.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.home.HomeRigthContract;

public class HomeRigthModel extends BaseModel implements HomeRigthContract.Model {
}
