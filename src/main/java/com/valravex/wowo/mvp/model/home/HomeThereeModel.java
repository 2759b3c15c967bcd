/*
 * Loads a list of RecommenBean from the getrecommendshop endpoint for the caller's RequestBody,
 * returning it as an Observable.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.RecommenBean;
import com.valravex.wowo.mvp.contract.home.HomeThereeContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class HomeThereeModel extends BaseModel implements HomeThereeContract.Model {


    @Override
    public Observable<List<RecommenBean>> getTypeRecommendShopData(RequestBody info) {
        // As in the sibling models, handleResult is applied before io_main, and the service is
        // looked up again on every call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getrecommendshop(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
