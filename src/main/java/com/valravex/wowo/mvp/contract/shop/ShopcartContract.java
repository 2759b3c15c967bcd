package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.TrolleyBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Cart contract: one request returns the list of TrolleyBean entries, another deletes a cart line.
 */
public interface ShopcartContract {

    interface View extends IView {

        /**
         * Receives the list emitted by getTypeShoppingTrolleyData.
         */
        void onTypeShoppingTrolleyResult(List<TrolleyBean> result);

        /**
         * Told that getTypeShopGoodsDelData deleted the cart line.
         */
        void onTypeShopGoodsDelResult(AllBean result);
    }

    interface Model extends IModel {

        Observable<List<TrolleyBean>> getTypeShoppingTrolleyData(RequestBody requestBody);

        Observable<AllBean> getTypeShopGoodsDelData(RequestBody requestBody);
    }

    abstract static class Presenter extends BasePresenter<ShopcartContract.View,ShopcartContract.Model> {

        /**
         * Expected to call getTypeShoppingTrolleyData and forward its result to
         * onTypeShoppingTrolleyResult.
         */
        public abstract void getTypeShoppingTrolley (RequestBody requestBody);

        public abstract void getTypeShopGoodsDel (RequestBody requestBody);
    }
}
