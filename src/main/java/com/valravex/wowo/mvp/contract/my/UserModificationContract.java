/*
 * Declares a one-call contract: getUserModificationData takes a RequestBody and emits a LoginBean
 * for onTypeUserModificationResult. The Presenter's getTypeUserModification takes the same
 * RequestBody.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface UserModificationContract {
    interface Model extends IModel {
      Observable<LoginBean>getUserModificationData(RequestBody postBodyJson);
    }

    interface View extends IView {
        void onTypeUserModificationResult(LoginBean IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeUserModification(RequestBody postBodyJson);
    }
}
