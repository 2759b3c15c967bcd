/*
 * Declares a one-call contract: the Presenter's getIntegralWithdraw and the Model's
 * getIntegralWithdrawData both take a RequestBody, and the Model emits a LoginBean, which is what
 * onTypeIntegralWithdraw accepts.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface IntegralWithdrawContract {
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
