/*
 * Gathers the network calls of the shop order details screen as five independent methods: one
 * returns ShopDetailBean, one OrderDetailsXRBean and the other three ShopBean. Each builds its
 * chain the same way: ApiService from the inherited repository manager, the caller's RequestBody
 * sent unchanged, then handleResult followed by io_main. The class keeps no state, so the
 * presenter decides any order between the calls.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopDetailBean;
import com.valravex.wowo.mvp.contract.shop.ShopOrderDetailsContract;

import okhttp3.RequestBody;

import rx.Observable;

public class ShopOrderDetailsModel extends BaseModel implements ShopOrderDetailsContract.Model{
    @Override
    public Observable<ShopDetailBean> getTypeShopOrderDetailData(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoporderdetails(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShopBean> getTypeShopOrderDetailCleanData(RequestBody data) {
        // getshopordercelan yields a ShopBean rather than the ShopDetailBean of the details read,
        // so callers handle a different response type.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopordercelan(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShopBean> getTypeShopOrderDetailOkData(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoporderok(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody data) {
        // The only method here that returns OrderDetailsXRBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getordercause(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShopBean> getTypeReminderShipmentData(RequestBody data) {
        // Like the other ShopBean calls, this sends the body as given and adds no fields of its
        // own.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getremindershipment(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
