/*
 * Declares a presenter with no members of its own; all behaviour comes from
 * VehicleContract.Presenter.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.VehicleContract;

public class VehiclePresenter extends VehicleContract.Presenter {
}
