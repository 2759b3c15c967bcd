/*
 * Runs payment requests in three pairs: a plain pair, a Wx pair and a jf pair. Within each pair,
 * the cx variant calls its own model method and reports to its own view callback. Every method
 * sends the RequestBody through mModel, binds the stream to mView with RxHelper.bindToLifecycle,
 * and hands the reply to one view method. The Wx pair yields PayxBean and the other four yield
 * PayBean. No state is shared, so the view chooses which request to send and when. Every failure
 * shows the message as a toast via ZXToastUtil.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.mvp.contract.shop.ShopPayContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class ShopPayPresenter extends ShopPayContract.Presenter{
    @Override
    public void getTypeRPayStatus(RequestBody body) {

        // Delivers the PayBean to onTypePayType. getTypeRPayStatuscx below sends the same kind of
        // body to getTypePayDatacx and reports to onTypePayTypecx instead.
        mModel.getTypePayData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayBean>(mView) {

                    @Override
                    protected void _onNext(PayBean result) {
                        mView.onTypePayType(result);
                    }

                    // A failed request only shows a toast. onTypePayType is not called, so any
                    // pending state the view set before calling stays until the view clears it
                    // itself.
                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeRPayWxStatus(RequestBody body) {
        // Calls getTypePayWxData, whose reply is a PayxBean rather than a PayBean, and reports it
        // to onTypePayWxType.
        mModel.getTypePayWxData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayxBean>(mView) {

                    @Override
                    protected void _onNext(PayxBean result) {
                        mView.onTypePayWxType(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });


    }

    @Override
    public void getTypeRPayStatuscx(RequestBody body) {
        mModel.getTypePayDatacx(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayBean>(mView) {

                    @Override
                    protected void _onNext(PayBean result) {
                        mView.onTypePayTypecx(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }


    @Override
    public void getTypeRPayWxStatuscx(RequestBody body) {
        // This is the cx variant of the Wx request. It has the same PayxBean reply type but a
        // separate model method and the onTypePayWxTypecx callback.
        mModel.getTypePayWxDatacx(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayxBean>(mView) {

                    @Override
                    protected void _onNext(PayxBean result) {
                        mView.onTypePayWxTypecx(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });

    }

    @Override
    public void getTypeRPayjfStatus(RequestBody body) {
        // The jf pair uses getTypePayDataJf here and getTypePayDataJfcx below. Both return
        // PayBean, which is reported to onTypePayJf and onTypePayJfcx respectively.
        mModel.getTypePayDataJf(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayBean>(mView) {

                    @Override
                    protected void _onNext(PayBean result) {
                        mView.onTypePayJf(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });

    }

    @Override
    public void getTypeRPayjfStatuscx(RequestBody body) {
        mModel.getTypePayDataJfcx(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayBean>(mView) {

                    @Override
                    protected void _onNext(PayBean result) {
                        mView.onTypePayJfcx(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
