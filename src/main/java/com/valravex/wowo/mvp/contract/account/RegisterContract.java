/*
 * Declares View, Model and Presenter methods for three RequestBody requests, and each request
 * appears once in every layer under a shared stem. The two code requests produce AllBean and the
 * register request produces LoginBean, which matches each View callback's parameter type.
 */
package com.valravex.wowo.mvp.contract.account;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 注册contract
 *
 */
public interface RegisterContract {


    interface View extends IView {
        void onTypeRegisterCodeResult(AllBean bean);

        void onTypeRegisterCodeyyResult(AllBean bean);

        void onTypeRegisterResult(LoginBean bean);
    }

    interface Model extends IModel {
        Observable<AllBean> getTypeRegisterCode(RequestBody body);

        /**
         * Has the same name and types as the Codeyy call in FindPwdContract's View, Model and
         * Presenter.
         */
        Observable<AllBean> getTypeRegisterCodeyy(RequestBody body);

        Observable<LoginBean> getTypeRegister(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeRegisterCode(RequestBody body);

        public abstract void getTypeRegisterCodeyy(RequestBody body);

        public abstract void getTypeRegister(RequestBody body);
    }
}
