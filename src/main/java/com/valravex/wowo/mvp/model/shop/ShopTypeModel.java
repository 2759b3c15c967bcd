/*
 * Loads a ShopBean list for the mall's type screen from getshoptype, one new Observable per call.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopTypeContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商城 所有分类商品 Model实现
 */

public class ShopTypeModel extends BaseModel implements ShopTypeContract.Model{
    @Override
    public Observable<List<ShopBean>> getShopSortGoodsData(RequestBody data) {
        // Has the same method name as ShopGoodsModel's read but calls getshoptype instead of
        // getshopsortgoods, so the two screens read different endpoints.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoptype(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
