/*
 * Backs the shop order page with two independent ShopBean reads, from getshoppaypirce and
 * getdefaultadress, each composed with handleResult and then io_main.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopOrderContract;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商城下单页 Model实现
 */

public class ShopOrderModel extends BaseModel implements ShopOrderContract.Model {

    @Override
    public Observable<ShopBean> getTypeShoporderinfoData(RequestBody data) {
        // SaleShopOrderModel calls these same two endpoints, so an endpoint change touches both
        // order pages.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoppaypirce(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShopBean> getTypeShoporderaddressData(RequestBody data) {
        // Neither call depends on the other's result here; any ordering comes from the presenter.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getdefaultadress(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
