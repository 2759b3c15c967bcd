/*
 * Pairs the Presenter's getTypeShopGroom(RequestBody) with the Model's getShopGroomData, an rx
 * Observable of List<GroomBean>, and the View's onTypeShopGroom. Signatures are identical to
 * MoreSpecialContract's; GoodsTabContract uses the same names over ShopBean.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.GroomBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopTwoContract {

    interface View extends IView {

        void onTypeShopGroom(List<GroomBean> result);

    }

    interface Model extends IModel {

        Observable<List<GroomBean>> getShopGroomData(RequestBody requestBody);

    }

    abstract static class Presenter extends BasePresenter<ShopTwoContract.View,ShopTwoContract.Model> {

        public abstract void getTypeShopGroom (RequestBody requestBody);
    }
}
