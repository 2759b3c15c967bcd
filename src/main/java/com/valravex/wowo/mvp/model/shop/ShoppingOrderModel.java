/*
 * Supplies the shop-order screens with network Observables. Each method gets the ApiService
 * Retrofit proxy from mRepositoryManager, inherited from BaseModel, and calls one endpoint with
 * the caller's RequestBody. The result then goes through the same two shared transformers. Nothing
 * is stored between calls, so the methods can run in any order and each subscription sends its own
 * request.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopingBean;
import com.valravex.wowo.mvp.contract.shop.ShoppingOrderContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ShoppingOrderModel extends BaseModel implements ShoppingOrderContract.Model {


    @Override
    public Observable<List<ShopingBean>> getTypeOrderdData(RequestBody requestBody) {
        // handleResult is composed before io_main; the four methods below repeat this chain and
        // differ only in endpoint and result type.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getnewshoplist(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShopBean> getTypeShopOrderDetailCleanData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopordercelan(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShopBean> getTypeShopOrderDetailOkData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoporderok(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OrderDetailsXRBean> getTypeonOrderCauseData(RequestBody requestBody) {
        // Unlike the three ShopBean calls, this endpoint yields an OrderDetailsXRBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getordercause(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShopBean> getTypeReminderShipmentData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getremindershipment(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

}
