/*
 * Fetches a list of AllBean for MotorcycleContract by forwarding the request body to
 * ApiService.getmotorcycle and returning the composed Observable.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.car.MotorcycleContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class MotorcycleModel extends BaseModel implements MotorcycleContract.Model {
    @Override
    public Observable<List<AllBean>> getTypeAssignMototcycleData(RequestBody params) {
        // Same structure as CarBeautyModel.getTypeAssignCarBeautyData, which returns the same
        // List<AllBean> type from getassigncarbeauty instead.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getmotorcycle(params)
                .compose(RxHelper.<List<AllBean>>handleResult())
                .compose(RxSchedulers.<List<AllBean>>io_main());
    }
}
