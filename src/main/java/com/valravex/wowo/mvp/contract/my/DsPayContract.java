/*
 * Declares two requests, each sending a RequestBody. One yields a PayBean and the other a
 * PayxBean, and the view has a callback for each.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface DsPayContract {
     interface Model extends IModel {
         Observable<PayBean> getTypePayData(RequestBody body);

         Observable<PayxBean> getTypePayWxData(RequestBody body);
    }

    interface View extends IView {
         void onTypePayType(PayBean bean);

       void onTypePayWxType(PayxBean bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeRPayStatus(RequestBody body);
    /**
     * Pairs with getTypePayWxData and onTypePayWxType, which use PayxBean rather than PayBean.
     */
    public abstract void getTypeRPayWxStatus(RequestBody body);
    }
}
