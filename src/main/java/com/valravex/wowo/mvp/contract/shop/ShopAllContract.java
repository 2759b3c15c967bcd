/*
 * Pairs the Presenter's getTypeShopAllGoods(RequestBody) with the Model's getShopAllGoodsData, an
 * rx Observable of List<ShopBean>, and the View's onTypeShopAllGoods, which receives the emitted
 * list. There is only one request path, and the contract holds no state.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopAllContract {

    interface View extends IView {

        void onTypeShopAllGoods(List<ShopBean> result);

    }

    interface Model extends IModel {

        Observable<List<ShopBean>> getShopAllGoodsData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<ShopAllContract.View,ShopAllContract.Model> {

        public abstract void getTypeShopAllGoods(RequestBody requestBody);

    }
}
