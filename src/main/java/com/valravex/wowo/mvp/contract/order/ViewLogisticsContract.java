/*
 * One request path: the Presenter's getTypeLogistics takes a RequestBody, the Model's
 * getTypeLogisticsData turns the same kind of body into an rx Observable of KdBean, and the View
 * receives that KdBean through onTypLogisticsResult.
 */
package com.valravex.wowo.mvp.contract.order;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.KdBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface ViewLogisticsContract {

    interface View extends IView {

        void onTypLogisticsResult(KdBean result);

    }

    interface Model extends IModel {

        Observable<KdBean> getTypeLogisticsData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<ViewLogisticsContract.View,ViewLogisticsContract.Model> {

        public abstract void getTypeLogistics(RequestBody requestBody);

    }
}
