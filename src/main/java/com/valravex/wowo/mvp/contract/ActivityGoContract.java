/*
 * Declares the MVP roles for one request. The presenter's getTypeBannergrid takes a RequestBody,
 * and the model's getTypeBannergridData returns an Observable of HomeBean. The view receives that
 * HomeBean through onTypeBannergrid.
 */
package com.valravex.wowo.mvp.contract;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.HomeBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface ActivityGoContract {
    interface View extends IView {
        void onTypeBannergrid(HomeBean dataBean);
    }

    interface Model extends IModel {
        Observable<HomeBean> getTypeBannergridData(RequestBody bodybody);
    }

    abstract class Presenter extends BasePresenter<ActivityGoContract.View, ActivityGoContract.Model> {
        public abstract void getTypeBannergrid(RequestBody body);
    }
}
