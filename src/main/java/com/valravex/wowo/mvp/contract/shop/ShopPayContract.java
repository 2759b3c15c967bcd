/*
 * Six separate request paths, each from a RequestBody, in three kinds with a cx variant of each.
 * The plain and Jf paths yield a PayBean, and only the Wx paths yield a PayxBean. Every Presenter
 * method named getTypeRPay…Status pairs with one Model getTypePay…Data Observable and one View
 * onTypePay… callback. Each cx variant keeps the payload type of its base.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopPayContract {

    interface View extends IView {

        void onTypePayType(PayBean result);
        void onTypePayWxType(PayxBean result);
        void onTypePayTypecx(PayBean result);
        void onTypePayJf(PayBean result);
        void onTypePayWxTypecx(PayxBean result);
        void onTypePayJfcx(PayBean result);
    }

    interface Model extends IModel {

        Observable<PayBean> getTypePayData(RequestBody requestBody);
        Observable<PayxBean> getTypePayWxData(RequestBody requestBody);
        Observable<PayBean> getTypePayDatacx(RequestBody requestBody);
        Observable<PayBean> getTypePayDataJf(RequestBody requestBody);

        Observable<PayxBean> getTypePayWxDatacx(RequestBody requestBody);

        Observable<PayBean> getTypePayDataJfcx(RequestBody requestBody);
    }

    abstract static class Presenter extends BasePresenter<ShopPayContract.View,ShopPayContract.Model> {

        /**
         * Goes through getTypePayData to onTypePayType; the jf pair likewise maps to
         * getTypePayDataJf and onTypePayJf.
         */
        public abstract void getTypeRPayStatus(RequestBody requestBody);
        public abstract void getTypeRPayWxStatus(RequestBody requestBody);
        public abstract void getTypeRPayStatuscx(RequestBody requestBody);
        public abstract void getTypeRPayjfStatus(RequestBody requestBody);
        public abstract void getTypeRPayWxStatuscx(RequestBody requestBody);
        public abstract void getTypeRPayjfStatuscx(RequestBody requestBody);

    }
}
