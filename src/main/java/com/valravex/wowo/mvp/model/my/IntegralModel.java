/*
 * Single call that sends a RequestBody to ApiService.getTypeuser and returns a LoginBean stream.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.IntegralContract;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

public class IntegralModel extends BaseModel implements IntegralContract.Model {
    /**
     * Although the method is named for login, it calls getTypeuser. The chain composes
     * handleResult before io_main and is left for the caller to subscribe.
     */
    @Override
    public Observable<LoginBean> getTypeLoginData(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTypeuser(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
