/*
 * Declares one request that sends a RequestBody and yields a single ShopBean, not a list, for the
 * view's onTypeShopinfo. The presenter's getTypeShopinfo takes that body.
 */
package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopDetailsContract {
     interface Model extends IModel {
         Observable<ShopBean> getTypeShopinfoData(RequestBody body);
    }

    interface View extends IView {
         void onTypeShopinfo(ShopBean bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeShopinfo(RequestBody body);

    }
}
