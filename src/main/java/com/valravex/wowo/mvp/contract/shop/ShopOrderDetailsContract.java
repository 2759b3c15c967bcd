/*
 * Five separate request paths, each from a RequestBody. One yields a ShopDetailBean detail; three
 * yield a ShopBean (the Ok path, the Clean path and the reminder-shipment path); and one yields an
 * OrderDetailsXRBean cause. Each Presenter method matches one Model Observable and one View
 * callback, though names shift along the way. ShoppingOrderContract declares the Ok, Clean, cause
 * and reminder paths with identical signatures.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopDetailBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopOrderDetailsContract {

    interface View extends IView {


        void onTypeShopOrderDetail(ShopDetailBean result);

        void onTypeShopOrderDetailOk(ShopBean result);

        void onTypeShopOrderDetailClean(ShopBean result);

        void onOrderCause(OrderDetailsXRBean result);

        void onTypeReminderShipment(ShopBean result);
    }

    interface Model extends IModel {

        Observable<ShopDetailBean> getTypeShopOrderDetailData(RequestBody requestBody);

        Observable<ShopBean> getTypeShopOrderDetailOkData(RequestBody requestBody);

        Observable<ShopBean> getTypeShopOrderDetailCleanData(RequestBody requestBody);

        Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody requestBody);

        Observable<ShopBean> getTypeReminderShipmentData(RequestBody requestBody);
    }

    abstract static class Presenter extends BasePresenter<ShopOrderDetailsContract.View, ShopOrderDetailsContract.Model> {

        public abstract void getTypeShopOrderDetail(RequestBody requestBody);

        public abstract void getTypeShopOrderDetailOk(RequestBody requestBody);

        /**
         * Spelled Celan; it feeds getTypeShopOrderDetailCleanData and onTypeShopOrderDetailClean.
         */
        public abstract void getTypeShopOrderDetailCelan(RequestBody requestBody);

        /**
         * Pairs with the Model's getTypeonOrderCauseData and the View's onOrderCause.
         */
        public abstract void getTypeOrderCause(RequestBody requestBody);

        /**
         * Spelled without the final t; it pairs with getTypeReminderShipmentData and
         * onTypeReminderShipment.
         */
        public abstract void getTypeReminderShipmen(RequestBody requestBody);

    }
}
