/*
 * Pairs the Presenter's getTypeShopNewGoods(RequestBody) with the Model's getShopNewGoodsData, an
 * rx Observable of List<ShopBean>, and the View's onTypeShopNewGoods, which receives the emitted
 * list. There is one request path and no shared state.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopNewContract {

    interface View extends IView {

        void onTypeShopNewGoods(List<ShopBean> result);

    }

    interface Model extends IModel {

        Observable<List<ShopBean>> getShopNewGoodsData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<ShopNewContract.View,ShopNewContract.Model> {

        public abstract void getTypeShopNewGoods(RequestBody requestBody);

    }
}
