package com.valravex.wowo.mvp.presenter.my;

import com.valravex.wowo.mvp.contract.my.RewardPointsContract;

/**
 * function:奖励积分
 */
public class RewardPointsPresenter extends RewardPointsContract.Presenter {
}
