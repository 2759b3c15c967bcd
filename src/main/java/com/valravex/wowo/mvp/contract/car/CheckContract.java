/*
 * Declares three requests whose results all arrive as LoginBean: the Poto upload, getCheckOrder
 * and getOrderCheck. Because every callback takes the same type, the View can separate the results
 * only by which of its three methods is called.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 车辆验证订单contract
 *
 */
public interface CheckContract {


    interface View extends IView {
        void onTypeCheckResult(LoginBean bean);

        void onTypeOrderCheckResult(LoginBean bean);

        void onPotoResult(LoginBean bean);
    }

    interface Model extends IModel {
        Observable<LoginBean> updatePoto(Map<String, String> params, MultipartBody.Part pic);

        Observable<LoginBean> getTypeCheckData(RequestBody body);

        Observable<LoginBean> getTypeOrderCheckData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes form fields as a String map plus one MultipartBody.Part instead of a RequestBody.
         * The Model's updatePoto has the same parameters.
         */
        public abstract void updatePoto(Map<String, String> params, MultipartBody.Part pic);

        public abstract void getCheckOrder(RequestBody body);

        public abstract void getOrderCheck(RequestBody body);
    }
}
