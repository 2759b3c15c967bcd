/*
 * Backs CarOrderListContract with three requests: getcarorderlist yields a list of OrderBean,
 * getordercause yields an OrderDetailsXRBean, and getcelanorder yields an AllBean. Each method
 * builds its own chain through handleResult and then io_main, and the class holds no fields, so
 * results are not cached between calls.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.car.CarOrderListContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class CarOrderListModel extends BaseModel implements CarOrderListContract.Model {
    @Override
    public Observable<List<OrderBean>> getTypeOrderdData(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarorderlist(params)
                .compose(RxHelper.<List<OrderBean>>handleResult())
                .compose(RxSchedulers.<List<OrderBean>>io_main());
    }

    @Override
    public Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody params) {
        // Returns a single OrderDetailsXRBean rather than a list, unlike getTypeOrderdData above.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getordercause(params)
                .compose(RxHelper.<OrderDetailsXRBean>handleResult())
                .compose(RxSchedulers.<OrderDetailsXRBean>io_main());
    }

    @Override
    public Observable<AllBean> getTypeCleanOrderData(RequestBody params) {
        // The reply is typed only as the general AllBean, so callers read whatever fields they
        // need from that bean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcelanorder(params)
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main());
    }
}
