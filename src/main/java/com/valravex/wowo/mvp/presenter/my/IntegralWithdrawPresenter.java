/*
 * Sends the withdrawal request. getIntegralWithdraw forwards its RequestBody to mModel, binds the
 * stream to mView, and passes the LoginBean it gets back to onTypeIntegralWithdraw.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.IntegralWithdrawContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

/**
 * function:积分剩余提现
 *
 */
public class IntegralWithdrawPresenter extends IntegralWithdrawContract.Presenter {

    @Override
    public void getIntegralWithdraw(RequestBody requestBody) {
        mModel.getIntegralWithdrawData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeIntegralWithdraw(bean);
                    }

                    // A failure shows its message through ZXToastUtil and does not call
                    // onTypeIntegralWithdraw, so the view receives only successful results.
                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);

                    }
                });
    }
}
