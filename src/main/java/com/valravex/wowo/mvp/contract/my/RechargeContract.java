/*
 * Declares a four-call contract in which each Model and Presenter method takes one OkHttp
 * RequestBody. Each Model call emits a different type: PayBean, a list of HomeBean, a list of
 * AllBean and PayxBean. Each of these is the parameter of exactly one View callback, so every
 * result has only one callback it can go to.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface RechargeContract {
    /*
     *   充值
     * */
    interface Model extends IModel {
      //在此写Model接口,可以用来规定Model层应该有哪些能力
        Observable<PayBean>getTypePayData(RequestBody postBodyJson);
        Observable<List<HomeBean>>getTypeBannerData(RequestBody postBodyJson);
        Observable<List<AllBean>>getRechargListData(RequestBody postBodyJson);
        /**
         * Emits PayxBean, not PayBean, so its result goes to onTypePayWxType rather than
         * onTypePayType.
         */
        Observable<PayxBean>getTypePayWxData(RequestBody postBodyJson);
    }

    interface View extends IView {
      //在此写View接口,可以用来规定View层应该有哪些能力
        void onTypePayType(PayBean IL);
        void onTypeBanner(List<HomeBean> listBeans);
        void onTypeRechargListType(List<AllBean> listBeans);
      void onTypePayWxType(PayxBean listBeans);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeRPayStatus(RequestBody postBodyJson);
        public abstract  void getTypeBanner(RequestBody postBodyJson);
        public abstract  void getRechargListType(RequestBody postBodyJson);
      public abstract  void getTypeRPayWxStatus(RequestBody postBodyJson);
    }
}
