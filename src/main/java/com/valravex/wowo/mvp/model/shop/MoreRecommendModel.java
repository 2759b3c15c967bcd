/*
 * Serves the recommend-more page with a GroomBean list, obtained per call from ApiService and
 * passed through the result and scheduler transformers.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.MoreRecommendContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：推荐更多 Model实现
 */

public class MoreRecommendModel extends BaseModel implements MoreRecommendContract.Model {

    @Override
    public Observable<List<GroomBean>> getShopHotData(RequestBody data) {
        // Shares the getshopfroom endpoint with ShopThereeModel, so only the caller's request body
        // separates the two calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopfroom(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
