/*
 * Sends a withdrawal RequestBody through the inherited model and hands the LoginBean reply to the
 * view through onTypeIntegralWithdraw. Each call makes its own subscription, so calling twice
 * sends two requests.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.WithdrawSubmitContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class WithdrawSubmitPresenter extends WithdrawSubmitContract.Presenter{

    @Override
    public void getIntegralWithdraw(RequestBody body) {
        // The RxHelper lifecycle transformer is applied before subscribe, so it wraps the request
        // and both callbacks below.
        mModel.getIntegralWithdrawData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeIntegralWithdraw(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors go to the static ZXToastUtil, not to the view, so the view gets
                        // no callback when the submission fails.
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
