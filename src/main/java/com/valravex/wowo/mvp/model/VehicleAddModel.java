/*
 * Serves VehicleAddContract with two calls: getcarbrandcolor returns a list of BrandBean, and
 * getarchivesadd submits the request body and returns a LoginBean. Both reuse the handleResult
 * then io_main chain, and the class keeps no state of its own between them.
 */
package com.valravex.wowo.mvp.model;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.car.VehicleAddContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class VehicleAddModel extends BaseModel implements VehicleAddContract.Model {

    @Override
    public Observable<List<BrandBean>> getTypeBrandColorData(RequestBody params) {
        // BrandBean lists here come from getcarbrandcolor, whereas CarBrandModel fetches BrandBean
        // lists from getcarbrand and getcarbrandmodel.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarbrandcolor(params)
                .compose(RxHelper.<List<BrandBean>>handleResult())
                .compose(RxSchedulers.<List<BrandBean>>io_main());
    }

    @Override
    public Observable<LoginBean> getVehicleAddData(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getarchivesadd(params)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }
}
