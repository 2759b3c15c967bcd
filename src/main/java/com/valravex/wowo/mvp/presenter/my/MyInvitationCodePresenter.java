/*
 * Serves the invite screen with two independent requests. getTypeStatistics returns one LoginBean
 * and getTypeIntegral returns a List of IntegralBean. Each method binds its model stream to mView
 * through RxHelper and hands the result to its own view callback.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.IntegralBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.MyInvitationCodeContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;

import okhttp3.RequestBody;

/**
 * function:邀请好友
 */
public class MyInvitationCodePresenter extends MyInvitationCodeContract.Presenter {

    @Override

    public void getTypeStatistics(RequestBody requestBody) {
        mModel.getStatisticsData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeStatistics(bean);
                    }

                    // Only the statistics request shows failures as a toast. The list request
                    // below has an empty error handler.
                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);

                    }
                });
    }

    @Override
    public void getTypeIntegral(RequestBody requestBody) {
        // The whole List of IntegralBean is passed to onTypeIntegral in one call.
        mModel.getTypeIntegralData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<IntegralBean>>(mView) {
                    @Override
                    protected void _onNext(List<IntegralBean> bean) {
                        mView.onTypeIntegral(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
