/*
 * Provides two independent requests for the invitation-code contract: getstatisticsnumber yields a
 * LoginBean and getuserinvite yields a list of IntegralBean. Each gets ApiService through
 * mRepositoryManager, passes the caller's body unchanged and chains RxHelper.handleResult before
 * RxSchedulers.io_main.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.IntegralBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.MyInvitationCodeContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class MyInvitationCodeModel extends BaseModel implements MyInvitationCodeContract.Model {

    @Override
    public Observable<LoginBean> getStatisticsData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getstatisticsnumber(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Nothing is cached: every call obtains the service again and issues a fresh request.
     */
    @Override
    public Observable<List<IntegralBean>> getTypeIntegralData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getuserinvite(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


}
