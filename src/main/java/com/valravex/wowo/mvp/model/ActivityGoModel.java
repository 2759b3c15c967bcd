/*
 * Fetches the data behind ActivityGoContract by forwarding the request body to
 * ApiService.gethomestart and returning it as an Observable of HomeBean.
 */
package com.valravex.wowo.mvp.model;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.ActivityGoContract;

import okhttp3.RequestBody;

import rx.Observable;

public class ActivityGoModel extends BaseModel implements ActivityGoContract.Model {
    @Override
    public Observable<HomeBean> getTypeBannergridData(RequestBody params) {
        // The service is obtained from the inherited mRepositoryManager on each call, and
        // handleResult is applied before io_main, so the scheduling step wraps the already-handled
        // stream.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .gethomestart(params)
                .compose(RxHelper.<HomeBean>handleResult())
                .compose(RxSchedulers.<HomeBean>io_main());
    }
}
