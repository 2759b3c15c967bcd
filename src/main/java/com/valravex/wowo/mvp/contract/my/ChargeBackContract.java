/*
 * Declares three requests, each sending a RequestBody. Two yield an OrderDetailsXRBean and one
 * yields an AllBean, and the view has one callback per request.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface ChargeBackContract {
     interface Model extends IModel {
         Observable<OrderDetailsXRBean> getTypeOrderDtailsData(RequestBody body);
         /**
          * Returns the same type as getTypeOrderDtailsData, so the view's onTypeOrderDtails and
          * onOrderCause both take OrderDetailsXRBean and must be kept apart by name.
          */
         Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody body);
         Observable<AllBean> getTypeCleanOrderData(RequestBody body);
    }

    interface View extends IView {
         void onTypeOrderDtails(OrderDetailsXRBean bean);
         void onOrderCause(OrderDetailsXRBean bean);
         void onTypeCleanOrder(AllBean bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeOrderDtails(RequestBody body);
    public abstract void getTypeOrderCause(RequestBody body);
    public abstract void getTypeCleanOrder(RequestBody body);

    }
}
