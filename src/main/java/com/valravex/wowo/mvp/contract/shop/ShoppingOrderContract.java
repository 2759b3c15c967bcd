/*
 * Five separate request paths, each from a RequestBody: an order list of ShopingBean, three that
 * yield a ShopBean (Ok, Clean and reminder shipment), and an OrderDetailsXRBean cause. Each
 * Presenter method matches one Model Observable and one View callback. The last four repeat
 * ShopOrderDetailsContract's signatures; only the list path, getTypeOrder through
 * getTypeOrderdData to onTypeOrder, is its own.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopingBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShoppingOrderContract {

    interface View extends IView {

        void onTypeOrder(List<ShopingBean> result);
        void onTypeReminderShipment(ShopBean result);
        void onTypeShopOrderDetailOk(ShopBean result);
        void onTypeShopOrderDetailClean(ShopBean result);
        void onOrderCause(OrderDetailsXRBean result);
    }

    interface Model extends IModel {

        Observable<List<ShopingBean>> getTypeOrderdData(RequestBody requestBody);
        Observable<ShopBean> getTypeShopOrderDetailOkData(RequestBody requestBody);
        Observable<ShopBean> getTypeShopOrderDetailCleanData(RequestBody requestBody);
        Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody requestBody);
        Observable<ShopBean> getTypeReminderShipmentData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<ShoppingOrderContract.View,ShoppingOrderContract.Model> {

        public abstract void getTypeOrder(RequestBody requestBody);
        public abstract void getTypeShopOrderDetailOk(RequestBody requestBody);
        /**
         * Spelled Celan; it feeds getTypeShopOrderDetailCleanData and onTypeShopOrderDetailClean.
         */
        public abstract void getTypeShopOrderDetailCelan(RequestBody requestBody);
        public abstract void getTypeOrderCause(RequestBody requestBody);
        /**
         * Spelled without the final t; it pairs with getTypeReminderShipmentData and
         * onTypeReminderShipment.
         */
        public abstract void getTypeReminderShipmen(RequestBody requestBody);
    }
}
