/*
 * Pairs the Presenter's getTypeShopSortGoods(RequestBody) with the Model's getShopSortGoodsData,
 * an rx Observable of List<ShopBean>, and the View's onTypeShopSortGoods. ShopTypeContract
 * declares these same three signatures under a separate, unrelated type.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopGoodsContract {

    interface View extends IView {

        void onTypeShopSortGoods(List<ShopBean> result);

    }

    interface Model extends IModel {

        Observable<List<ShopBean>> getShopSortGoodsData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<ShopGoodsContract.View,ShopGoodsContract.Model> {

        public abstract void getTypeShopSortGoods(RequestBody requestBody);

    }
}
