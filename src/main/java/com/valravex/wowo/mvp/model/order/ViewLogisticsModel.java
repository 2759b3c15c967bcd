/*
 * Gives the logistics presenter one KdBean stream per call, built from the ApiService that the
 * inherited repository manager provides.
 */
package com.valravex.wowo.mvp.model.order;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.KdBean;
import com.valravex.wowo.mvp.contract.order.ViewLogisticsContract;

import okhttp3.RequestBody;

import rx.Observable;

public class ViewLogisticsModel extends BaseModel implements  ViewLogisticsContract.Model{


    @Override
    public Observable<KdBean> getTypeLogisticsData(RequestBody data) {
        // The body is passed through unchanged and nothing subscribes here, so the caller's
        // subscription drives the request and receives its result or error.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getlogistics(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
