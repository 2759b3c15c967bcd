/*
 * Empty model; inherited BaseModel members must satisfy CarxxShopOrderContract.Model.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.my.CarxxShopOrderContract;

public class CarxxShopOrderModel extends BaseModel implements CarxxShopOrderContract.Model {
}
