/*
 * Loads BrandBean lists for CarBrandContract from two endpoints: getcarbrand through
 * getTypeBrandData and getcarbrandmodel through getTypeBrandModelData. Both return Observables of
 * List<BrandBean>, so the caller gets the same element type from either call.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.mvp.contract.car.CarBrandContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class CarBrandModel extends BaseModel implements CarBrandContract.Model {



    @Override
    public Observable<List<BrandBean>> getTypeBrandData(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarbrand(params)
                .compose(RxHelper.<List<BrandBean>>handleResult())
                .compose(RxSchedulers.<List<BrandBean>>io_main());
    }

    @Override
    public Observable<List<BrandBean>> getTypeBrandModelData(RequestBody params) {
        // Shares no state with getTypeBrandData, so any value taken from the first list that this
        // request needs must be placed into params by the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarbrandmodel(params)
                .compose(RxHelper.<List<BrandBean>>handleResult())
                .compose(RxSchedulers.<List<BrandBean>>io_main());
    }
}
