/*
 * Runs the requests for the order list: fetching a List of OrderBean, fetching one
 * OrderDetailsXRBean, and sending a clean-order request that returns an AllBean. Each method
 * passes its RequestBody unchanged to mModel, binds the stream through RxHelper with mView, and
 * forwards the result to one view callback. The presenter keeps no state, so a refresh after
 * getTypeCleanOrder is not triggered here and is up to the view.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.my.OrderContract;

import java.util.List;

import okhttp3.RequestBody;

/**
 * function:我的订单
 */
public class OrderPresenter extends OrderContract.Presenter {

    @Override
    public void getTypeOrder(RequestBody requestBody) {
        // The view receives the full List of OrderBean in one onTypeOrder call.
        mModel.getTypeOrderdData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<OrderBean>>(mView) {
                    @Override
                    protected void _onNext(List<OrderBean> bean) {
                        mView.onTypeOrder(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
    @Override
    public void getTypeOrderCause(RequestBody requestBody) {
        mModel.getTypeonOrderCauseData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<OrderDetailsXRBean>(mView) {
                    @Override
                    protected void _onNext(OrderDetailsXRBean bean) {
                        mView.onOrderCause(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
    @Override
    public void getTypeCleanOrder(RequestBody requestBody) {
        // The single AllBean result goes straight to onTypeCleanOrder without being inspected
        // here.
        mModel.getTypeCleanOrderData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean bean) {
                        mView.onTypeCleanOrder(bean);
                    }

                    // None of the three error handlers in this class calls the view, so a failed
                    // request leaves the view without a callback from this presenter.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
