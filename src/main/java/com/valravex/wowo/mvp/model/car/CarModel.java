/*
 * Fetches a list of HeadlineBean for CarContract by forwarding the request body to
 * ApiService.getheadlinbeancar and returning the composed Observable.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.mvp.contract.car.CarContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class CarModel extends BaseModel implements CarContract.Model {
    @Override
    public Observable<List<HeadlineBean>> getTypeHeadlineData(RequestBody params) {
        // The type witnesses on both compose calls must match the endpoint's element type,
        // List<HeadlineBean>.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getheadlinbeancar(params)
                .compose(RxHelper.<List<HeadlineBean>>handleResult())
                .compose(RxSchedulers.<List<HeadlineBean>>io_main());
    }



}
