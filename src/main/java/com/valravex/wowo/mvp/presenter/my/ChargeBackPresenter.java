package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.my.ChargeBackContract;

import okhttp3.RequestBody;

/**
 * Loads order details, cancels orders and fetches cancel reasons; every error is silently ignored.
 */
public class ChargeBackPresenter extends ChargeBackContract.Presenter{

    @Override
    public void getTypeOrderDtails(RequestBody body) {

        // A failed load leaves the view with no callback and no message.
        mModel.getTypeOrderDtailsData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<OrderDetailsXRBean>(mView) {
            @Override
            protected void _onNext(OrderDetailsXRBean orderDetailsXRBean) {
                mView.onTypeOrderDtails(orderDetailsXRBean);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void getTypeCleanOrder(RequestBody body) {
        // The view hears nothing if cancelling fails, so it cannot tell failure from a pending
        // request.
        mModel.getTypeCleanOrderData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<AllBean>(mView) {
            @Override
            protected void _onNext(AllBean allBean) {
                mView.onTypeCleanOrder(allBean);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    @Override
    public void getTypeOrderCause(RequestBody body) {
        // Returns the same bean type as order details but through a separate view callback.
        mModel.getTypeonOrderCauseData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<OrderDetailsXRBean>(mView) {
            @Override
            protected void _onNext(OrderDetailsXRBean orderDetailsXRBean) {
                mView.onOrderCause(orderDetailsXRBean);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
