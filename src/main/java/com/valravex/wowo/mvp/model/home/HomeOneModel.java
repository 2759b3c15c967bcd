/*
 * Provides two independent fetches for one screen: a sorted shop list from getshopsoort and
 * headlines from getheadlinbean. The first takes a RequestBody and the second a Map of string
 * parameters, and both return Observables built with the same transformer chain.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.home.HomeOneContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Model for the sorted shop list and the headlines on the first home tab.
 */
public class HomeOneModel extends BaseModel implements HomeOneContract.Model {


    @Override
    public Observable<List<ShopBean>> getShopSortData(RequestBody info) {
        // The RequestBody carries whatever sort criteria the endpoint reads; this method does no
        // sorting itself.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopsoort(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<HeadlineBean>> getTypeHeadlineData(Map<String, String> map) {
        // Headline parameters travel as a Map<String, String> rather than a body, so an empty map
        // sends no parameters at all.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getheadlinbean(map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
