/*
 * Backs a sale order page with two independent ShopBean reads, one from getshoppaypirce and one
 * from getdefaultadress. ShopOrderModel uses the same two endpoints, so these calls differ from
 * its calls only in the body the callers send.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.SaleShopOrderContract;

import okhttp3.RequestBody;

import rx.Observable;

public class SaleShopOrderModel extends BaseModel implements SaleShopOrderContract.Model{

    @Override
    public Observable<ShopBean> getTypeShoporderinfoData(RequestBody data) {
        // The caller's RequestBody is sent as given; this method adds no fields.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoppaypirce(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ShopBean> getTypeShoporderaddressData(RequestBody data) {
        // Does not depend on the other call's result, so both may be issued together.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getdefaultadress(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
