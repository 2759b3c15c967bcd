/*
 * Submits one RequestBody to ApiService.getusersum_cash and returns a LoginBean stream.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.IntegralWithdrawContract;

import okhttp3.RequestBody;

import rx.Observable;

public class IntegralWithdrawModel extends BaseModel implements IntegralWithdrawContract.Model {
    /**
     * Passes the body unchanged to getusersum_cash. No amount or field checks happen here, so the
     * caller's body must already be valid.
     */
    @Override
    public Observable<LoginBean> getIntegralWithdrawData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getusersum_cash(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
