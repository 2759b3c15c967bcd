/*
 * Contract for two requests that both produce List<BrandBean>. getTypeBrand goes with
 * getTypeBrandData and onTypeBrand, and getTypeBrandModel goes with getTypeBrandModelData and
 * onTypeBrandModel. Because the element type is the same, the View can tell the two results apart
 * only by which callback is invoked.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.BrandBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface CarBrandContract {


    interface View extends IView {
        void onTypeBrand(List<BrandBean> bean);

        void onTypeBrandModel(List<BrandBean> bean);
    }

    interface Model extends IModel {
        Observable<List<BrandBean>> getTypeBrandData(RequestBody body);

        Observable<List<BrandBean>> getTypeBrandModelData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeBrand(RequestBody body);

        public abstract void getTypeBrandModel(RequestBody body);
    }
}
