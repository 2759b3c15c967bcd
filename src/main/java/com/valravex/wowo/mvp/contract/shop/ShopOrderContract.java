/*
 * Two separate request paths, each from a RequestBody to one ShopBean. The order info path ends at
 * onTypeShoporderinfo, and the order address path, via getTypeShoporderaddressData, ends at
 * onTypeShoporderaddressinfo. Its members repeat SaleShopOrderContract's signature for signature,
 * though the two types are unrelated.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopOrderContract {

    interface View extends IView {

        void onTypeShoporderinfo(ShopBean result);
        void onTypeShoporderaddressinfo(ShopBean result);

    }

    interface Model extends IModel {

        Observable<ShopBean> getTypeShoporderinfoData(RequestBody requestBody);
        Observable<ShopBean> getTypeShoporderaddressData(RequestBody requestBody);
    }

    abstract static class Presenter extends BasePresenter<ShopOrderContract.View,ShopOrderContract.Model> {

        public abstract void getTypeShoporderinfo(RequestBody requestBody);
        public abstract void getTypeShoporderaddress(RequestBody requestBody);

    }
}
