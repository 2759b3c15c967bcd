/*
 * Loads the GroomBean list for the exclusive-more page through a single ApiService endpoint,
 * composed with handleResult before io_main.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.MoreSpecialContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商店三个To专享更多 Model实现
 */

public class MoreSpecialModel extends BaseModel implements MoreSpecialContract.Model {

    @Override
    public Observable<List<GroomBean>> getShopGroomData(RequestBody data) {
        // ShopTwoModel also calls getshoptjfroom, so changes to that endpoint reach both pages.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoptjfroom(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
