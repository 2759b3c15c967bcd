/*
 * Loads the all-goods ShopBean list for a shop via getshopall, composed with the framework's
 * result and scheduler transformers.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopAllContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商铺所有商品 Model实现
 */

public class ShopAllModel extends BaseModel implements ShopAllContract.Model {

    @Override
    public Observable<List<ShopBean>> getShopAllGoodsData(RequestBody data) {
        // Any selection of results must already be in the caller's RequestBody, since this method
        // forwards it untouched and adds nothing.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopall(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
