/*
 * Backs an order list with three independent requests: a list of OrderBean, an OrderDetailsXRBean
 * fetched through getTypeonOrderCauseData, and a single AllBean from getTypeCleanOrderData. Each
 * method sends its request body through the model, applies the transformer from
 * RxHelper.bindToLifecycle built with the view, and passes the one parsed result to its own view
 * callback. No field besides the inherited model and view is used. No method depends on another
 * having run first.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.car.CarOrderListContract;

import java.util.List;

import okhttp3.RequestBody;

public class CarOrderListPresenter extends CarOrderListContract.Presenter {
    @Override
    public void getTypeOrder(RequestBody params) {
        mModel.getTypeOrderdData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<OrderBean>>(mView) {
                    @Override
                    protected void _onNext(List<OrderBean> bean) {
                        mView.onTypeOrder(bean);
                    }

                    // Failures of the order list request lead to no view call in this override.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    public void getTypeOrderCause(RequestBody params) {

        // The model method name differs from the public one, so search for getTypeonOrderCauseData
        // when tracing this request.
        mModel.getTypeonOrderCauseData(params)
                .compose(RxHelper.bindToLifecycle(mView))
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
    public void getTypeCleanOrder(RequestBody params) {
        mModel.getTypeCleanOrderData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean bean) {
                        mView.onTypeCleanOrder(bean);
                    }

                    // Like the other two handlers in this class, a failed request here gives the
                    // view no callback.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
