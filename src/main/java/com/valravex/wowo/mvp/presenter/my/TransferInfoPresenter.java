package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.TransferInfoContract;

/**
 * Adds no members; every behaviour comes from TransferInfoContract.Presenter.
 */
public class TransferInfoPresenter extends TransferInfoContract.Presenter {
}
