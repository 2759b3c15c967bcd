/*
 * Declares a presenter with no members of its own; all behaviour comes from
 * ShoppingOrderContract.Presenter.
 */
package com.valravex.wowo.mvp.presenter.order;

import com.valravex.wowo.mvp.contract.order.ShoppingOrderContract;

public class ShoppingOrderPresenter extends ShoppingOrderContract.Presenter {
}
