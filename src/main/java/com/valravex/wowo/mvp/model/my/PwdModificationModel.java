/*
 * Forwards the caller's RequestBody to getpwdrevisr and returns the LoginBean observable after
 * RxHelper.handleResult and then RxSchedulers.io_main. The class keeps no state.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.PwdModificationContract;

import okhttp3.RequestBody;

import rx.Observable;

public class PwdModificationModel extends BaseModel implements PwdModificationContract.Model {
    /**
     * Any check on the body's fields has to happen before this call, because the body is passed on
     * unchanged.
     */
    @Override
    public Observable<LoginBean> getPwdModificationData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpwdrevisr(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
