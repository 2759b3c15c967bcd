/*
 * Declares a one-call contract whose Model, View and Presenter signatures match
 * IntegralWithdrawContract's: a RequestBody goes in, and a LoginBean is emitted and passed to
 * onTypeIntegralWithdraw.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface WithdrawSubmitContract {
    interface Model extends IModel {
        Observable<LoginBean>getIntegralWithdrawData(RequestBody postBodyJson);
    }

    interface View extends IView {
        void onTypeIntegralWithdraw(LoginBean IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getIntegralWithdraw(RequestBody postBodyJson);
    }
}
