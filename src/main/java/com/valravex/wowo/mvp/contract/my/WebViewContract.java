/*
 * Declares a one-call contract: the Model's etTypeTextWeb takes a RequestBody and emits a
 * LoginBean for onTextWebResult. The Presenter's getTypeTextWeb takes the same RequestBody.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface WebViewContract {
    interface Model extends IModel {
      Observable<LoginBean>etTypeTextWeb(RequestBody postBodyJson);
    }

    interface View extends IView {
          void onTextWebResult(LoginBean IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract  void getTypeTextWeb(RequestBody postBodyJson);}
}
