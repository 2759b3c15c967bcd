/*
 * Three separate request paths, each starting from a RequestBody: a list of SpecBean, a list of
 * PtuanYshouBean, and one GoodsDetailsBean. Every Presenter method lines up with one Model method
 * that returns an rx Observable of that payload and one View callback that takes it. The contract
 * fixes no order among the three and shares no state between them, so each can be issued alone.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.bean.SpecBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface BookGoodsPuzzleContract {

    interface View extends IView {
        void onTypeShopSpec(List<SpecBean> result);
        void onTypeShopListUser(List<PtuanYshouBean> result);
        void onTypeShopGoodsYs(GoodsDetailsBean result);
    }

    interface Model extends IModel {
        Observable<List<SpecBean>> getTypeShopSpecData(RequestBody requestBody);
        Observable<List<PtuanYshouBean>> getTypeShopListUserData(RequestBody requestBody);
        Observable<GoodsDetailsBean> getTypeShopGoodsYsData(RequestBody requestBody);
    }

    abstract static class Presenter extends BasePresenter<BookGoodsPuzzleContract.View,BookGoodsPuzzleContract.Model> {
        public abstract void getTypeshopspec(RequestBody requestBody);
        public abstract void getTypeshoplistuser(RequestBody requestBody);
        public abstract void getTypeShopGoodsYs(RequestBody requestBody);
    }
}
