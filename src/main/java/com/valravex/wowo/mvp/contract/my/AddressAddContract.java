/*
 * Declares add and edit requests that each send a RequestBody and yield a LoginBean, and gives
 * each request its own view callback.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface AddressAddContract {
     interface Model extends IModel {
         Observable<LoginBean> getTypeAddAddressData(RequestBody body);
         /**
          * Has the same signature as getTypeAddAddressData, so only the method name tells an edit
          * from an add; keep each paired with its matching result callback.
          */
         Observable<LoginBean> getTypeEditAddressData(RequestBody body);
    }

    interface View extends IView {
         void onTypeAddAddressResult(LoginBean bean);
         void onTypeEditAddressResult(LoginBean bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeAddAddress(RequestBody body);
    public abstract void getTypeEditAddress(RequestBody body);

    }
}
