/*
 * Declares the three layers of one MVP screen: View callbacks, Model calls that return rx
 * Observables, and an abstract Presenter tied to both through BasePresenter's type parameters.
 * Each Model method takes an okhttp RequestBody and emits the bean type its like-named View
 * callback accepts: AllBean for the two code requests and LoginBean for the password request.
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
 * 找回密码contract
 *
 */
public interface FindPwdContract {


    interface View extends IView {
        void onTypeRegisterCodeyyResult(AllBean bean);

        void onTypeFindCodeResult(AllBean bean);

        void onTypeFindPwdResult(LoginBean bean);
    }

    interface Model extends IModel {
        Observable<AllBean> getTypeRegisterCodeyy(RequestBody body);

        Observable<AllBean> getTypeFindCode(RequestBody body);

        Observable<LoginBean> getTypeFindPwd(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeRegisterCodeyy(RequestBody body);

        public abstract void getTypeFindCode(RequestBody body);

        public abstract void getTypeFindPwd(RequestBody body);

    }
}
