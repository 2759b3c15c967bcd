/*
 * Contract for a single request: the Presenter's getTypeLogin takes a RequestBody, the Model's
 * getTypeLoginData returns an Observable<LoginBean> for that body, and the View's
 * onTypeLoginResult accepts that same LoginBean type.
 */
package com.valravex.wowo.mvp.contract.account;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 登录contract
 *
 */
public interface LoginContract {


    interface View extends IView {
        void onTypeLoginResult(LoginBean bean);
    }

    interface Model extends IModel {
        Observable<LoginBean> getTypeLoginData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeLogin(RequestBody body);

    }
}
