/*
 * Declares the MVP roles for one request. The presenter's getTypeLogin takes a RequestBody, and
 * the model's getTypeLoginData returns an Observable of LoginBean. The view receives that
 * LoginBean through onTypeLoginResult.
 */
package com.valravex.wowo.mvp.contract;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface IntegralTypeContract {
    interface View extends IView {
        void onTypeLoginResult(LoginBean dataBean);
    }

    interface Model extends IModel {
        Observable<LoginBean> getTypeLoginData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<IntegralTypeContract.View, IntegralTypeContract.Model> {
        public abstract void getTypeLogin(RequestBody body);
    }
}
