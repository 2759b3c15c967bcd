package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.TopUpdetailsContract;

/**
 * function:充值记录详情
 */
public class TopUpdetailsPresenter extends TopUpdetailsContract.Presenter {
}
