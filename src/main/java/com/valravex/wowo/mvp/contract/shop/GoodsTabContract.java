/*
 * Pairs the Presenter's getTypeShopGroom(RequestBody) with the Model's getShopGroomData, an rx
 * Observable of List<ShopBean>, and the View's onTypeShopGroom. MoreSpecialContract and
 * ShopTwoContract use the same names with GroomBean lists instead.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface GoodsTabContract {

    interface View extends IView {

        void onTypeShopGroom(List<ShopBean> result);

    }

    interface Model extends IModel {

        Observable<List<ShopBean>> getShopGroomData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<GoodsTabContract.View,GoodsTabContract.Model> {

        public abstract void getTypeShopGroom (RequestBody requestBody);
    }
}
