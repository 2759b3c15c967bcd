/*
 * GainIntegralPresenter is a presenter for GainIntegralContract that adds no members and relies
 * only on its inherited base.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.GainIntegralContract;

public class GainIntegralPresenter extends GainIntegralContract.Presenter{
}
