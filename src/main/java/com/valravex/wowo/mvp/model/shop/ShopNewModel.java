/*
 * Loads the new-goods ShopBean list for a shop through one ApiService call with the usual result
 * and scheduler transformers.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopNewContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商铺新品 Model实现
 */

public class ShopNewModel extends BaseModel implements ShopNewContract.Model {

    @Override
    public Observable<List<ShopBean>> getShopNewGoodsData(RequestBody data) {
        // Same getshopnew endpoint as GoodsTabModel, so a change to its response shape affects
        // both models.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopnew(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
