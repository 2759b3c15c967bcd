/*
 * Declares a presenter with no members of its own; everything comes from
 * TransferContract.Presenter.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.TransferContract;

public class TransferPresenter extends TransferContract.Presenter{
}
