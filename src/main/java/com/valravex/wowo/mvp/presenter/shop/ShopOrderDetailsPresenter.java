/*
 * Connects an order-detail view to its model through five independent requests. Each method passes
 * the caller's RequestBody to one mModel method and binds the stream to mView with
 * RxHelper.bindToLifecycle. It then forwards a successful result unchanged to one view callback.
 * mModel and mView are inherited from ShopOrderDetailsContract.Presenter, so both must be attached
 * before any method runs. No state is shared, so calls may come in any order. Every error handler
 * is empty, so a failed request leads to no view call from this class.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopDetailBean;
import com.valravex.wowo.mvp.contract.shop.ShopOrderDetailsContract;

import okhttp3.RequestBody;

public class ShopOrderDetailsPresenter extends ShopOrderDetailsContract.Presenter{
    @Override
    public void getTypeShopOrderDetail(RequestBody body) {
        // The detail arrives as a ShopDetailBean. The other four requests here deliver ShopBean or
        // OrderDetailsXRBean instead.
        mModel.getTypeShopOrderDetailData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopDetailBean>(mView) {

                    @Override
                    protected void _onNext(ShopDetailBean result) {
                        mView.onTypeShopOrderDetail(result);
                    }

                    // The handler is empty, so on failure the view gets neither
                    // onTypeShopOrderDetail nor any error call from here. The same holds for every
                    // error handler below.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getTypeShopOrderDetailCelan(RequestBody body) {
        // Sends the body to getTypeShopOrderDetailCleanData and hands the ShopBean to
        // onTypeShopOrderDetailClean. ShoppingOrderPresenter repeats this call and the next three
        // with the same model methods and view callbacks.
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
        // The reply is an OrderDetailsXRBean and is passed unchanged to onOrderCause.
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
