/*
 * A presenter for ShopxxOrderContract that adds no behaviour of its own.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.valravex.wowo.mvp.contract.shop.ShopxxOrderContract;

public class ShopxxOrderPresenter extends ShopxxOrderContract.Presenter{
}
