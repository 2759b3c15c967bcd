/*
 * Drives an order-list view. getTypeOrder loads the orders as a List of ShopingBean. Four further
 * methods send per-order requests through the same model methods ShopOrderDetailsPresenter uses:
 * clean, ok, cause and reminder. Each method passes its RequestBody to mModel, binds the stream to
 * mView with RxHelper.bindToLifecycle, and hands the reply to one view callback. No state is kept
 * between calls. Every error handler is empty, so failures reach the view with no callback.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopingBean;
import com.valravex.wowo.mvp.contract.shop.ShoppingOrderContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShoppingOrderPresenter extends ShoppingOrderContract.Presenter {
    @Override
    public void getTypeOrder(RequestBody body) {
        // The whole List of ShopingBean reaches onTypeOrder as returned, with no paging or merging
        // done in this presenter.
        mModel.getTypeOrderdData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopingBean>>(mView) {

                    @Override
                    protected void _onNext(List<ShopingBean> result) {
                        mView.onTypeOrder(result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
    @Override
    public void getTypeShopOrderDetailCelan(RequestBody body) {
        // After a clean request succeeds, only onTypeShopOrderDetailClean is called. The order
        // list is not reloaded here, so showing the change needs another getTypeOrder call.
        mModel.getTypeShopOrderDetailCleanData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean result) {
                        mView.onTypeShopOrderDetailClean(result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getTypeShopOrderDetailOk(RequestBody body) {
        mModel.getTypeShopOrderDetailOkData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean result) {
                        mView.onTypeShopOrderDetailOk(result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getTypeOrderCause(RequestBody body) {
        // The reply is an OrderDetailsXRBean, unlike the ShopBean of the other per-order calls,
        // and it goes to onOrderCause.
        mModel.getTypeonOrderCauseData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<OrderDetailsXRBean>(mView) {
                    @Override
                    protected void _onNext(OrderDetailsXRBean result) {
                        mView.onOrderCause(result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getTypeReminderShipmen(RequestBody body) {
        mModel.getTypeReminderShipmentData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean result) {
                        mView.onTypeReminderShipment(result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
