/*
 * GainPresenter is a presenter for GainContract that adds no members and relies only on its
 * inherited base.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.GainContract;

public class GainPresenter extends GainContract.Presenter{
}
