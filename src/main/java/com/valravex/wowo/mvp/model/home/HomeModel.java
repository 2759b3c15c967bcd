/*
 * Loads banner data as a list of HomeBean from the gethomebaaner endpoint for the caller's
 * RequestBody.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.home.HomeContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class HomeModel extends BaseModel implements HomeContract.Model {


    @Override
    public Observable<List<HomeBean>> getTypeBannerData(RequestBody info) {
        // Results pass through RxHelper.handleResult() and then RxSchedulers.io_main(); this
        // transformer order is the same in every model here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).gethomebaaner(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());

    }
}
