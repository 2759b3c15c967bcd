/*
 * Loads a GroomBean list for this shop section through getshopfroom, composed with handleResult
 * and then io_main.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.ShopThereeContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：华丽首选 Model实现
 */

public class ShopThereeModel extends BaseModel implements ShopThereeContract.Model{
    @Override
    public Observable<List<GroomBean>> getShopHotData(RequestBody data) {
        // MoreRecommendModel uses the same endpoint, so both lists come from one source and differ
        // only by request body.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopfroom(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
