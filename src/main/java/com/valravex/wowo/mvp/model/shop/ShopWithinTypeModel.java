/*
 * Returns the ShopBean list for a single type within the mall via getshoptypegoods, composed with
 * handleResult and then io_main.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopWithinTypeContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商城单个主题分类 Model实现
 */

public class ShopWithinTypeModel extends BaseModel implements ShopWithinTypeContract.Model{
    @Override
    public Observable<List<ShopBean>> getShopSortWithinGoodsData(RequestBody data) {
        // The caller's RequestBody must carry any selection, since this method forwards it
        // unchanged and adds nothing.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoptypegoods(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
