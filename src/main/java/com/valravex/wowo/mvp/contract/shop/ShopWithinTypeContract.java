/*
 * Pairs the Presenter's getTypeShopSortWithinGoods(RequestBody) with the Model's
 * getShopSortWithinGoodsData, an rx Observable of List<ShopBean>, and the View's
 * onTypeShopWithinSortGoods. The word Within sits in a different place in each of the three names.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopWithinTypeContract {

    interface View extends IView {

        void onTypeShopWithinSortGoods(List<ShopBean> result);
    }

    interface Model extends IModel {

        Observable<List<ShopBean>> getShopSortWithinGoodsData(RequestBody requestBody);
    }

    abstract static class Presenter extends BasePresenter<ShopWithinTypeContract.View,ShopWithinTypeContract.Model> {

        public abstract void getTypeShopSortWithinGoods(RequestBody requestBody);
    }
}
