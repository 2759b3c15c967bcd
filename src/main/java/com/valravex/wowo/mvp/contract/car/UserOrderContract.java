/*
 * Contract for one request: the Presenter's getTypeShopHot takes a RequestBody, the Model's
 * getShopHotData returns an Observable<List<GroomBean>>, and the View's onTypeShopHot receives
 * that list as one argument.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.GroomBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 用户下单contract
 *
 */
public interface UserOrderContract {


    interface View extends IView {
        void onTypeShopHot(List<GroomBean> bean);
    }

    interface Model extends IModel {
        Observable<List<GroomBean>> getShopHotData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeShopHot(RequestBody body);
    }
}
