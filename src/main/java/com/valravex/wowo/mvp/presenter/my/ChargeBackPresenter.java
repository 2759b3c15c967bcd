/*
 * The three requests here share one pattern. The caller builds a RequestBody, the model returns a
 * stream, RxHelper.bindToLifecycle is applied with the view, and an RxSubscriber forwards the bean
 * to a dedicated view callback. No state is kept between calls, so they can run in any order, and
 * the view tells the responses apart by which callback fires.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.my.ChargeBackContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

/**
 * Loads order details, cancels orders and fetches cancel reasons; every error is shown as a toast.
 */
public class ChargeBackPresenter extends ChargeBackContract.Presenter{

    @Override
    public void getTypeOrderDtails(RequestBody body) {

        // The response is passed unchanged to onTypeOrderDtails. The spelling Dtails has to match
        // the contract's method names, because these are overrides.
        mModel.getTypeOrderDtailsData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<OrderDetailsXRBean>(mView) {
            @Override
            protected void _onNext(OrderDetailsXRBean orderDetailsXRBean) {
                mView.onTypeOrderDtails(orderDetailsXRBean);
            }

            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }

    @Override
    public void getTypeCleanOrder(RequestBody body) {
        mModel.getTypeCleanOrderData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<AllBean>(mView) {
            @Override
            protected void _onNext(AllBean allBean) {
                mView.onTypeCleanOrder(allBean);
            }

            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }


    @Override
    public void getTypeOrderCause(RequestBody body) {
        // The model method here is getTypeonOrderCauseData. Its result has the same
        // OrderDetailsXRBean type as the details call, but it is delivered to onOrderCause
        // instead.
        mModel.getTypeonOrderCauseData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<OrderDetailsXRBean>(mView) {
            @Override
            protected void _onNext(OrderDetailsXRBean orderDetailsXRBean) {
                mView.onOrderCause(orderDetailsXRBean);
            }

            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }
}
