package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.MyOrderContract;

/**
 * function:我的订单
 */
public class MyOrderPresenter extends MyOrderContract.Presenter {
}
