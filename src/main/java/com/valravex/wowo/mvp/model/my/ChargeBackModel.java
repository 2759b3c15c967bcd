/*
 * Groups three order calls behind ChargeBackContract.Model. Two of them, getorderdeteils and
 * getordercause, emit OrderDetailsXRBean. The third, getcelanorder, emits AllBean. Every method
 * fetches ApiService from the inherited mRepositoryManager and composes handleResult and then
 * io_main, so all three deliver results the same way. The calls do not depend on each other in the
 * code; the caller decides their order.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.my.ChargeBackContract;

import okhttp3.RequestBody;

import rx.Observable;

public class ChargeBackModel extends BaseModel implements ChargeBackContract.Model {
    /**
     * Passes the body to getorderdeteils and returns the OrderDetailsXRBean stream without
     * subscribing.
     */
    @Override
    public Observable<OrderDetailsXRBean> getTypeOrderDtailsData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getorderdeteils(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the body to getcelanorder. Only the AllBean result is exposed, not order details.
     */
    @Override
    public Observable<AllBean> getTypeCleanOrderData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcelanorder(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Calls getordercause, which is the same endpoint GroupOrderModel.getTypeonOrderCauseData
     * uses, with an identical transformer chain.
     */
    @Override
    public Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getordercause(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
