/*
 * Sends the caller's RequestBody to getusersum_cash and yields a LoginBean observable after
 * RxHelper.handleResult then RxSchedulers.io_main. No state is kept.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.WithdrawSubmitContract;

import okhttp3.RequestBody;

import rx.Observable;

public class WithdrawSubmitModel extends BaseModel implements WithdrawSubmitContract.Model {
    /**
     * The body goes out exactly as the caller built it, null included, because this method adds no
     * checks of its own.
     */
    @Override
    public Observable<LoginBean> getIntegralWithdrawData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getusersum_cash(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
