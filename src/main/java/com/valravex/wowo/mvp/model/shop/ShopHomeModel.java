/*
 * Supplies the shop home page with a ShopBean list from the getshophome endpoint, one new
 * Observable per call.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopHomeContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商店主页 Model实现
 */

public class ShopHomeModel extends BaseModel implements ShopHomeContract.Model{

    @Override
    public Observable<List<ShopBean>> getShopHomeGoodsData(RequestBody data) {
        // handleResult is composed before io_main, so it sees the endpoint's raw stream and
        // io_main wraps the result.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshophome(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
