/*
 * Declares six RequestBody requests for one screen. Two pairs run side by side: getTypePayData and
 * getTypePayDatacx both emit PayBean, and getTypePayWxData and getTypePayWxDatacx both emit
 * PayxBean, each to its own View callback. The other two requests emit AllBean for the pay status
 * and ShopBean for CarPrcie, and the CarPrcie declaration matches the one in CarOrderContract.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.bean.ShopBean;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 车辆支付contract
 *
 */
public interface PayContract {


    interface View extends IView {

        void onTypePayType(PayBean bean);

        void onTypePayTypecx(PayBean bean);

        void onTypePayStatus(AllBean bean);

        void onTypeCarPrcie(ShopBean bean);

        void onTypePayWxType(PayxBean bean);

        void onTypePayWxTypecx(PayxBean bean);
    }

    interface Model extends IModel {
        Observable<PayBean> getTypePayData(RequestBody body);

        Observable<PayBean> getTypePayDatacx(RequestBody body);

        Observable<PayxBean> getTypePayWxData(RequestBody body);

        Observable<PayxBean> getTypePayWxDatacx(RequestBody body);

        Observable<AllBean> getTypePayStatusData(RequestBody body);

        Observable<ShopBean> getTypeCarPrcieData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The four getTypeRPay methods are the only Presenter entry points that have a cx or Wx
         * variant, which matches the four PayBean and PayxBean Model calls.
         */
        public abstract void getTypeRPayStatus(RequestBody body);

        public abstract void getTypeRPayStatuscx(RequestBody body);

        public abstract void getTypeRPayWxStatus(RequestBody body);

        public abstract void getTypeRPayWxStatuscx(RequestBody body);

        public abstract void getTypePayStatus(RequestBody body);

        public abstract void getTypeCarPrice(RequestBody body);
    }
}
