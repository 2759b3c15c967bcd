/*
 * Declares three RequestBody requests, each with one View callback. The order request yields a
 * List<OrderBean>, the OrderCause request yields a single OrderDetailsXRBean, and the CleanOrder
 * request yields an AllBean.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 车辆订单列表contract
 *
 */
public interface CarOrderListContract {


    interface View extends IView {

        void onTypeOrder(List<OrderBean> bean);

        void onOrderCause(OrderDetailsXRBean bean);

        void onTypeCleanOrder(AllBean bean);
    }

    interface Model extends IModel {
        /**
         * Each emission is a complete List<OrderBean> rather than a single order, so onTypeOrder
         * receives all of the orders from one emission together.
         */
        Observable<List<OrderBean>> getTypeOrderdData(RequestBody body);

        Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody body);

        Observable<AllBean> getTypeCleanOrderData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeOrder(RequestBody body);

        public abstract void getTypeOrderCause(RequestBody body);

        public abstract void getTypeCleanOrder(RequestBody body);
    }
}
