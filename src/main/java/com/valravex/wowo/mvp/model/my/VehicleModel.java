/*
 * Declares no members; it only joins BaseModel to VehicleContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.VehicleContract;

public class VehicleModel extends BaseModel implements VehicleContract.Model {


}
