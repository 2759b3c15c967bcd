/*
 * Declares three RequestBody requests for one screen: a Vehiclen list returned as List<BrandBean>,
 * plus Del and Modification requests that each yield a LoginBean. The list request has the same
 * Model signature and View callback as in CarOrderContract.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 车辆信息contract
 *
 */
public interface VehicleInfoContract {


    interface View extends IView {
        void onVehiclen(List<BrandBean> bean);

        /**
         * onVehiclenDel and onVehiclenModification both take LoginBean, so the View can tell them
         * apart only by which callback runs.
         */
        void onVehiclenDel(LoginBean bean);

        void onVehiclenModification(LoginBean bean);
    }

    interface Model extends IModel {
        Observable<List<BrandBean>> getTypeVehiclenData(RequestBody body);

        Observable<LoginBean> getTypeVehiclenDelData(RequestBody body);

        Observable<LoginBean> getTypeVehiclenModificationData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeVehiclen(RequestBody body);

        public abstract void getTypeVehiclenDel(RequestBody body);

        public abstract void getTypeVehiclenModification(RequestBody body);
    }
}
