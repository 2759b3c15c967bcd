/*
 * Declares a presenter with no members of its own beyond PartherContract.Presenter.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.PartherContract;

public class PartherPresenter extends PartherContract.Presenter {
}
