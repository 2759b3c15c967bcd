/*
 * Implements five independent calls, and each follows the same steps: look up ApiService through
 * the inherited mRepositoryManager, pass the caller's RequestBody unchanged to one endpoint, then
 * compose RxHelper.handleResult and RxSchedulers.io_main in that order. The list call emits
 * List<ShopingBean>, the cause call emits OrderDetailsXRBean, and the other three emit ShopBean.
 * No method subscribes, and none calls another, so any ordering between actions is the caller's
 * job.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopingBean;
import com.valravex.wowo.mvp.contract.my.GroupOrderContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Group shop order list and the actions on its orders (confirm, cancel, cancel reasons, reminder).
 */
public class GroupOrderModel extends BaseModel implements GroupOrderContract.Model {
    /**
     * Uses getgroupshoplist and emits every ShopingBean as one List value. Paging or filtering, if
     * any, must be encoded in the body.
     */
    @Override
    public Observable<List<ShopingBean>> getTypeOrderdData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getgroupshoplist(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Forwards the body to getshoporderok and emits a ShopBean once the two transformers have run.
     */
    @Override
    public Observable<ShopBean> getTypeShopOrderDetailOkData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getshoporderok(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Forwards the body to getshopordercelan. It returns the same ShopBean type as the confirm
     * call, so callers cannot distinguish the two by type.
     */
    @Override
    public Observable<ShopBean> getTypeShopOrderDetailCleanData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getshopordercelan(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Calls getordercause, the same endpoint and chain as ChargeBackModel.getTypeonOrderCauseData.
     */
    @Override
    public Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getordercause(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the body to getremindershipment. Its result type is ShopBean, like the other order
     * actions.
     */
    @Override
    public Observable<ShopBean> getTypeReminderShipmentData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getremindershipment(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
