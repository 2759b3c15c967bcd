/*
 * Pairs the Presenter's getTypeShopHomeGoods(RequestBody) with the Model's getShopHomeGoodsData,
 * an rx Observable of List<ShopBean>, and the View's onTypeShopHomeGoods, which receives the
 * emitted list. There is one request path and no shared state.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopHomeContract {

    interface View extends IView {

        void onTypeShopHomeGoods(List<ShopBean> result);

    }

    interface Model extends IModel {

        Observable<List<ShopBean>> getShopHomeGoodsData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<ShopHomeContract.View,ShopHomeContract.Model> {

        public abstract void getTypeShopHomeGoods(RequestBody requestBody);

    }
}
