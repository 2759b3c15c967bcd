/*
 * Declares two requests, each sending a RequestBody. One yields a single GoodsDetailsBean and the
 * other a list of SpecBean, and each result type matches one of the view's two callbacks. The
 * presenter's two abstract methods take the same bodies.
 */
package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface BookGoodsDetailsContract {
     interface Model extends IModel {
         Observable<GoodsDetailsBean> getTypeShopGoodsYsData(RequestBody body);
         Observable<List<SpecBean>> getTypeShopSpecData(RequestBody body);
    }

    interface View extends IView {
         void onTypeShopGoodsYs(GoodsDetailsBean bean);
         void onTypeShopSpec(List<SpecBean> bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeShopGoodsYs(RequestBody body);
    public abstract void getTypeshopspec(RequestBody body);
    }
}
