/*
 * Model for ShopxxOrderContract that adds no members beyond those BaseModel supplies.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.valravex.wowo.mvp.contract.shop.ShopxxOrderContract;

public class ShopxxOrderModel extends BaseModel implements ShopxxOrderContract.Model {
}
