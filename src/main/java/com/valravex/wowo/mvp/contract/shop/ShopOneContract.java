/*
 * Two separate request paths from a RequestBody: a List<ShopBean> that goes via getShopSortData to
 * onTypeShopSort, and a List<HomeBean> that goes via getTypeBannerData to onTypeBanner.
 * ShoppingContract's banner path has the same names but carries a single HomeBean.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopOneContract {

    interface View extends IView {

        void onTypeShopSort(List<ShopBean> result);
        void onTypeBanner(List<HomeBean> result);

    }

    interface Model extends IModel {

        Observable<List<ShopBean>> getShopSortData(RequestBody requestBody);
        Observable<List<HomeBean>> getTypeBannerData(RequestBody requestBody);
    }

    abstract static class Presenter extends BasePresenter<ShopOneContract.View,ShopOneContract.Model> {

        /**
         * Despite the trailing r, this feeds the sort path, getShopSortData and onTypeShopSort.
         */
        public abstract void getTypeShopSortr(RequestBody requestBody);
        public abstract void getTypeBanner(RequestBody requestBody);

    }
}
