/*
 * Supports the recharge screen with four independent requests: a List of AllBean, a PayBean, a
 * PayxBean, and a List of HomeBean. Each method passes its RequestBody unchanged to a different
 * mModel call, binds the stream through RxHelper with mView, and forwards the result to its own
 * view callback. The presenter holds no state, so it does not link a payment request to the list
 * it came from.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.mvp.contract.my.RechargeContract;

import java.util.List;

import okhttp3.RequestBody;

/**
 * function:余额充值
 */
public class RechargePresenter extends RechargeContract.Presenter {
    @Override
    public void getRechargListType(RequestBody requestBody) {
        mModel.getRechargListData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {
                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onTypeRechargListType(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * getTypeRPayStatus and getTypeRPayWxStatus build similar requests but return different types
     * (PayBean against PayxBean) through different callbacks, so each must be paired with its own
     * view handler.
     */
    @Override
    public void getTypeRPayStatus(RequestBody requestBody) {
        mModel.getTypePayData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayBean>(mView) {
                    @Override
                    protected void _onNext(PayBean bean) {
                        mView.onTypePayType(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    public void getTypeRPayWxStatus(RequestBody requestBody) {
        mModel.getTypePayWxData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayxBean>(mView) {
                    @Override
                    protected void _onNext(PayxBean bean) {
                        mView.onTypePayWxType(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * The banner list reaches the view as one List of HomeBean.
     */
    @Override
    public void getTypeBanner(RequestBody requestBody) {
        mModel.getTypeBannerData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<HomeBean>>(mView) {
                    @Override
                    protected void _onNext(List<HomeBean> bean) {
                        mView.onTypeBanner(bean);
                    }

                    // As with the other three methods, the error handler is empty, so no view
                    // callback runs on failure.
                    @Override
                    protected void _onError(String message) {
                    }
                });


    }

}
