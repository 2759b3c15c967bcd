/*
 * Adds no members to HomeRigthContract.Presenter; everything comes from that base.
 */
package com.valravex.wowo.mvp.presenter.home;

import com.valravex.wowo.mvp.contract.home.HomeRigthContract;

public class HomeRigthPresenter extends HomeRigthContract.Presenter {


}
