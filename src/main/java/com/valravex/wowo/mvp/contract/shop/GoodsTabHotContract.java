/*
 * Pairs the Presenter's getTypeShopHot(RequestBody) with the Model's getShopHotData, an rx
 * Observable of List<ShopBean>, and the View's onTypeShopHot. MoreRecommendContract and
 * ShopThereeContract reuse these names but carry GroomBean lists.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface GoodsTabHotContract {

    interface View extends IView {

        void onTypeShopHot(List<ShopBean> result);

    }

    interface Model extends IModel {

        Observable<List<ShopBean>> getShopHotData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<GoodsTabHotContract.View,GoodsTabHotContract.Model> {

        public abstract void getTypeShopHot (RequestBody requestBody);
    }
}
