/*
 * Serves two independent reads for this shop screen: a HomeBean list from getshopbanner and a
 * ShopBean list from getshopsoort. Each fetches ApiService from the inherited repository manager
 * and composes handleResult, then io_main.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopOneContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ShopOneModel extends BaseModel implements ShopOneContract.Model{

    @Override
    public Observable<List<HomeBean>> getTypeBannerData(RequestBody data) {
        // Shares no state with getShopSortData, so both can be requested at once and their results
        // may arrive in either order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopbanner(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<ShopBean>> getShopSortData(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopsoort(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


}
