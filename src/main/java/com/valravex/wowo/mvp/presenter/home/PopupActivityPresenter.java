/*
 * Declares no members beyond those inherited from PopupActivityContract.Presenter.
 */
package com.valravex.wowo.mvp.presenter.home;

import com.valravex.wowo.mvp.contract.home.PopupActivityContract;

public class PopupActivityPresenter extends PopupActivityContract.Presenter{

}
