/*
 * Fetches the shop's hot-selling list as a ShopBean list through the getshophotgoods endpoint,
 * wrapped by the framework's result and scheduler transformers.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.GoodsTabHotContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商铺热卖 Model实现
 */

public class GoodsTabHotModel extends BaseModel implements GoodsTabHotContract.Model {

    @Override
    public Observable<List<ShopBean>> getShopHotData(RequestBody data) {
        // Each call returns a fresh chain; nothing is subscribed or cached in this class.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshophotgoods(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
