/*
 * Declares a one-call contract: getPwdModificationData takes a RequestBody and emits a LoginBean,
 * which onTypePwdModificationResult accepts. The Presenter's getTypePwdModification takes that
 * same RequestBody.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface PwdModificationContract {
    interface Model extends IModel {
     Observable<LoginBean>getPwdModificationData(RequestBody postBodyJson);
    }

    interface View extends IView {
          void onTypePwdModificationResult(LoginBean IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypePwdModification(RequestBody postBodyJson);
    }
}
