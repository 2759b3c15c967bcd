/*
 * Declares no members; it only ties BaseModel to MyOrderContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.MyOrderContract;

public class MyOrderModel extends BaseModel implements MyOrderContract.Model {
}
