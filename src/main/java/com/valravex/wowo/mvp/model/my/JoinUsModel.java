/*
 * Builds four join-us request observables. Each method gets the ApiService Retrofit proxy from the
 * inherited mRepositoryManager and calls one endpoint with the caller's arguments unchanged. The
 * result then passes through RxHelper.handleResult and after it RxSchedulers.io_main. No state is
 * kept between calls, so the methods may be used in any order.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.JoinUsContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class JoinUsModel extends BaseModel implements JoinUsContract.Model {
    /**
     * handleResult runs first and io_main wraps its output. Both transformers take their types
     * from the declared List<BrandBean> return.
     */
    @Override
    public Observable<List<BrandBean>> getJoinUsTypeData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getjoinustype(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LoginBean> getJoinUsOkData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getjoinus(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Uses the same getpoho endpoint as JoinUsPotoFanData with an identical body, so params and
     * the file part alone decide what the server receives.
     */
    @Override
    public Observable<LoginBean> JoinUsPotoData(Map<String, String> params, MultipartBody.Part file) {

        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpoho(params, file)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }


    /**
     * Identical to JoinUsPotoData apart from its name.
     */
    @Override
    public Observable<LoginBean> JoinUsPotoFanData(Map<String, String> params, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpoho(params, file)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

}
