/*
 * Declares three requests, each sending a RequestBody. One yields a list of AddressBean, while the
 * default and delete requests each yield a single LoginBean, and each request has one view
 * callback.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AddressBean;
import com.valravex.wowo.bean.LoginBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface AddressContract {
     interface Model extends IModel {
         Observable<List<AddressBean>> getTypeAddressData(RequestBody body);
         Observable<LoginBean> getTypeAddressDefaultData(RequestBody body);
         /**
          * Has the same signature as getTypeAddressDefaultData, so the compiler cannot tell the
          * two apart; match each with its own callback by name.
          */
         Observable<LoginBean> getTypeAddressDelData(RequestBody body);
    }

    interface View extends IView {
         void onTypeAddress(List<AddressBean> bean);

         void onTypeAddressDefault(LoginBean bean);
         void onTypeAddressDel(LoginBean bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeAddress(RequestBody body);
    public abstract void getTypeAddressDefault(RequestBody body);
    public abstract void getTypeAddressDel(RequestBody body);
    }
}
