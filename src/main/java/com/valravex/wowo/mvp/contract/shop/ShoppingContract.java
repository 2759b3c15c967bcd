/*
 * Pairs the Presenter's getTypeBanner(RequestBody) with the Model's getTypeBannerData, an rx
 * Observable of one HomeBean, and the View's onTypeBanner. ShopOneContract's banner path uses the
 * same names but a List<HomeBean>.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.HomeBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShoppingContract {

    interface View extends IView {

        void onTypeBanner(HomeBean result);

    }

    interface Model extends IModel {

        Observable<HomeBean> getTypeBannerData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<ShoppingContract.View,ShoppingContract.Model> {

        public abstract void getTypeBanner(RequestBody requestBody);
    }
}
