/*
 * Passes a map of request fields to the inherited model and sends the single LoginBean result back
 * to the inherited view. The map goes through unchanged, so the caller sets every field. Each call
 * subscribes anew and sends its own request.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.TransferInfoContract;

import java.util.Map;

/**
 * Sends the points transfer and hands a success to the view; a refusal shows its message.
 */
public class TransferInfoPresenter extends TransferInfoContract.Presenter {

    @Override
    public void getTypeTransfer(Map<String, String> map) {
        // The Observable from mModel is composed with RxHelper.bindToLifecycle(mView) before
        // subscribe, so that transformer covers the whole request chain.
        mModel.getTypeTransfer(map)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeTransfer(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message goes through the view's own showToast, not a static toast
                        // helper, so the view decides how it appears.
                        mView.showToast(message);
                    }
                });
    }
}
