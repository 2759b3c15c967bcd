/*
 * Declares one request that sends a RequestBody and yields a single AllBean for the view's
 * onTypeCdkOkResult. The presenter's getTypeCdkOk takes that body.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface CdkConversionContract {

    interface Model extends IModel {
        Observable<AllBean> getCdkOkData(RequestBody body);
    }

    interface View extends IView {
        void onTypeCdkOkResult(AllBean bean);
    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {
       public abstract void getTypeCdkOk(RequestBody body);
    }
}
