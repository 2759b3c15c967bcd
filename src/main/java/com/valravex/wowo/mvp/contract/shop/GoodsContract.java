/*
 * Two separate request paths from a RequestBody: a list of SpecBean and one GoodsDetailsBean. Each
 * Presenter method pairs with one Model Observable and one View callback. The spec path's names
 * and types match BookGoodsPuzzleContract exactly, so one class can implement both Views.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface GoodsContract {

    interface View extends IView {
        void onTypeShopSpec(List<SpecBean> result);
        void onTypeShopGoodsDetails(GoodsDetailsBean result);
    }

    interface Model extends IModel {
        Observable<List<SpecBean>> getTypeShopSpecData(RequestBody requestBody);
        Observable<GoodsDetailsBean> getTypeShopGoodsDetailsData(RequestBody requestBody);
    }

    abstract static class Presenter extends BasePresenter<GoodsContract.View,GoodsContract.Model> {
        public abstract void getTypeshopspec(RequestBody requestBody);
        public abstract void getTypeShopGoodsDetails(RequestBody requestBody);
    }
}
