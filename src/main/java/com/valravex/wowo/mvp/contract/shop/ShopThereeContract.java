/*
 * Pairs the Presenter's getTypeShopHot(RequestBody) with the Model's getShopHotData, an rx
 * Observable of List<GroomBean>, and the View's onTypeShopHot. Signatures are identical to
 * MoreRecommendContract's; GoodsTabHotContract uses the same names over ShopBean.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.GroomBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopThereeContract {

    interface View extends IView {

        void onTypeShopHot(List<GroomBean> result);

    }

    interface Model extends IModel {

        Observable<List<GroomBean>> getShopHotData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<ShopThereeContract.View,ShopThereeContract.Model> {

        public abstract void getTypeShopHot (RequestBody requestBody);
    }
}
