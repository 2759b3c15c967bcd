/*
 * Supplies CarBeautyContract with a list of AllBean items by posting the given request body to
 * ApiService.getassigncarbeauty and returning the composed Observable to the caller.
 */
package com.valravex.wowo.mvp.model;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.car.CarBeautyContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class CarBeautyModel extends BaseModel implements CarBeautyContract.Model {
    @Override
    public Observable<List<AllBean>> getTypeAssignCarBeautyData(RequestBody params) {
        // The explicit type witnesses on both compose steps fix the element type, so a change to
        // the endpoint's payload means updating both of them.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getassigncarbeauty(params)
                .compose(RxHelper.<List<AllBean>>handleResult())
                .compose(RxSchedulers.<List<AllBean>>io_main());
    }
}
