/*
 * Declares two RequestBody requests. getVehicleAdd goes with getVehicleAddData, whose LoginBean is
 * sent to onTypeVehicleAdd, and getTypeBrandColor goes with getTypeBrandColorData, whose
 * List<BrandBean> is sent to onTypeBrandColor. BrandBean is also the list element type that
 * CarBrandContract uses.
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
 * 车辆添加contract
 *
 */
public interface VehicleAddContract {


    interface View extends IView {

        void onTypeVehicleAdd(LoginBean bean);

        void onTypeBrandColor(List<BrandBean> bean);
    }

    interface Model extends IModel {
        Observable<LoginBean> getVehicleAddData(RequestBody body);

        Observable<List<BrandBean>> getTypeBrandColorData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVehicleAdd(RequestBody body);

        public abstract void getTypeBrandColor(RequestBody body);
    }
}
