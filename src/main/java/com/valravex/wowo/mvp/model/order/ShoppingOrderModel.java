/*
 * Adds no members to BaseModel, so ShoppingOrderContract.Model can ask no method body of it.
 */
package com.valravex.wowo.mvp.model.order;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.order.ShoppingOrderContract;

public class ShoppingOrderModel extends BaseModel implements ShoppingOrderContract.Model{

}
