/*
 * Connects the group-order screen to its model. Each of the five methods takes a prepared
 * RequestBody and passes it unchanged to one mModel call. The resulting stream goes through
 * RxHelper.bindToLifecycle(mView) and is then subscribed with an RxSubscriber built on mView. Each
 * emitted bean goes to one matching callback on mView. The presenter holds no state of its own
 * beyond the inherited mModel and mView, so the calls do not depend on each other and may run in
 * any order. Every _onError here is empty, so a failed request produces no view callback from this
 * class.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopingBean;
import com.valravex.wowo.mvp.contract.my.GroupOrderContract;

import java.util.List;

import okhttp3.RequestBody;

/**
 * function:团购订单（排队）
 */
public class GroupOrderPresenter extends GroupOrderContract.Presenter {

    @Override
    public void getTypeOrder(RequestBody requestBody) {
        // The model emits the whole List of ShopingBean at once, and onTypeOrder gets that list in
        // one call rather than item by item.
        mModel.getTypeOrderdData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopingBean>>(mView) {
                    @Override
                    protected void _onNext(List<ShopingBean> bean) {
                        mView.onTypeOrder(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getTypeShopOrderDetailOk(RequestBody requestBody) {
        // This method and getTypeShopOrderDetailCelan both yield a ShopBean, but they reach the
        // view through separate callbacks, onTypeShopOrderDetailOk and onTypeShopOrderDetailClean,
        // so the view can tell which request answered.
        mModel.getTypeShopOrderDetailOkData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean bean) {
                        mView.onTypeShopOrderDetailOk(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getTypeShopOrderDetailCelan(RequestBody requestBody) {
        mModel.getTypeShopOrderDetailCleanData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean bean) {
                        mView.onTypeShopOrderDetailClean(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getTypeOrderCause(RequestBody requestBody) {
        // The model call and the view callback have the same names as in
        // OrderPresenter.getTypeOrderCause, but each presenter uses its own contract's model and
        // view.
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
    public void getTypeReminderShipmen(RequestBody requestBody) {
        // Emits one ShopBean to onTypeReminderShipment. As with the other methods, the RequestBody
        // is forwarded without being read.
        mModel.getTypeReminderShipmentData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean bean) {
                        mView.onTypeReminderShipment(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
