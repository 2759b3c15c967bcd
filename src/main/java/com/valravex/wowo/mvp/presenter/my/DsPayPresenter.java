/*
 * Runs two payment requests that differ mainly in their response type. getTypePayData yields a
 * PayBean for onTypePayType, and getTypePayWxData yields a PayxBean for onTypePayWxType. Both take
 * a caller-built RequestBody and subscribe through an RxSubscriber built on the view.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.mvp.contract.my.DsPayContract;

import okhttp3.RequestBody;

public class DsPayPresenter extends DsPayContract.Presenter{


    @Override
    public void getTypeRPayStatus(RequestBody body) {
        mModel.getTypePayData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<PayBean>(mView) {
            @Override
            protected void _onNext(PayBean payBean) {
                    mView.onTypePayType(payBean);
            }

            // This override is empty, as is the one in the second request below, so neither
            // payment call reports a failure to the view from this code.
            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void getTypeRPayWxStatus(RequestBody body) {
        mModel.getTypePayWxData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<PayxBean>(mView) {
            @Override
            protected void _onNext(PayxBean payxBean) {
                mView.onTypePayWxType(payxBean);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
