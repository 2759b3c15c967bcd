/*
 * Declares one request that sends a RequestBody and yields a list of RecommenBean, the type the
 * view's onTypeRecommendShop accepts. The abstract presenter method takes the same body.
 */
package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.RecommenBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface HomeThereeContract {
    interface Model extends IModel {
        Observable<List<RecommenBean>> getTypeRecommendShopData(RequestBody body);

    }

    interface View extends IView {
        void onTypeRecommendShop(List<RecommenBean> bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeRecommendShop(RequestBody body);
    }
}
