/*
 * Supplies three independent requests, to getcarorderlist, getordercause and getcelanorder. Each
 * gets ApiService from mRepositoryManager, calls one endpoint with the caller's RequestBody and
 * chains RxHelper.handleResult before RxSchedulers.io_main. The methods share no state, so their
 * call order does not matter here.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.my.OrderContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class OrderModel extends BaseModel implements OrderContract.Model {

    /**
     * Yields a list of OrderBean. ShopxpenseModel also returns List<OrderBean>, but from
     * getallexpense.
     */
    @Override
    public Observable<List<OrderBean>> getTypeOrderdData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarorderlist(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getordercause(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * The result is a single AllBean, the bean RechargeModel's list and TopUprecordModel also use.
     */
    @Override
    public Observable<AllBean> getTypeCleanOrderData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcelanorder(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
