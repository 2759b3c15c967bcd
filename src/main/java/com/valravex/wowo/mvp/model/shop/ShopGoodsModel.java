/*
 * Returns a ShopBean list from getshopsortgoods for the shop goods screen, passed through
 * handleResult and then io_main.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopGoodsContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商铺分类商品 Model实现
 */

public class ShopGoodsModel extends BaseModel implements ShopGoodsContract.Model {

    @Override
    public Observable<List<ShopBean>> getShopSortGoodsData(RequestBody data) {
        // Nothing is subscribed here; the presenter's subscription starts the chain and receives
        // its result or error.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopsortgoods(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
