/*
 * Groups three ApiService calls behind VehicleInfoContract.Model: getmyarchives yields a list of
 * BrandBean, while getarchivesdel and getarchivesxg each yield a single LoginBean. All three use
 * one pipeline: get the service, call the endpoint with the caller's RequestBody, then apply
 * handleResult and io_main in that order.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.car.VehicleInfoContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class VehicleInfoModel extends BaseModel implements VehicleInfoContract.Model {


    @Override
    public Observable<List<BrandBean>> getTypeVehiclenData(RequestBody info) {
        // The list element type is BrandBean, so the value left after both transformers must match
        // List<BrandBean> or this line does not compile.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getmyarchives(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LoginBean> getTypeVehiclenDelData(RequestBody info) {
        // The reply type here is LoginBean, not a vehicle type, so callers read this call's
        // outcome from the fields that bean exposes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getarchivesdel(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LoginBean> getTypeVehiclenModificationData(RequestBody info) {
        // Same shape as the call above, differing only in endpoint; both return LoginBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getarchivesxg(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }


}
