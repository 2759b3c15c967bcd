/*
 * Backs MainContract with two independent requests, getappudapter and getpopupwindow, each taking
 * a RequestBody and yielding an Observable of AllBean through the same handleResult then io_main
 * chain. The class shares nothing between them beyond the inherited mRepositoryManager and imposes
 * no order on them.
 */
package com.valravex.wowo.mvp.model;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.MainContract;

import okhttp3.RequestBody;

import rx.Observable;

public class MainModel extends BaseModel implements MainContract.Model {
    @Override
    public Observable<AllBean> getTypeAppudapterData(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getappudapter(params)
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main());
    }


    @Override
    public Observable<AllBean> getTypePopupWindowData(RequestBody params) {
        // Same shape as the method above; only the endpoint differs.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpopupwindow(params)
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main());
    }
}
