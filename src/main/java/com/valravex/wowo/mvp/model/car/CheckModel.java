/*
 * Serves CheckContract with two LoginBean requests, getcheckdesc and getordercheck, plus the
 * shared getpoho upload. Nothing in this class links the upload's result to the RequestBody calls,
 * so the caller carries any returned value across.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.car.CheckContract;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CheckModel extends BaseModel implements CheckContract.Model {

    @Override
    public Observable<LoginBean> getTypeCheckData(RequestBody params) {
        // getcheckdesc and getordercheck share a return type but hit different endpoints, so
        // choose between them by endpoint, not by the LoginBean type.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcheckdesc(params)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }

    @Override
    public Observable<LoginBean> getTypeOrderCheckData(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getordercheck(params)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }

    @Override
    public Observable<LoginBean> updatePoto(Map<String, String> map, MultipartBody.Part body) {
        // Identical to updatePoto in CarOrderModel and EvaluateModel: the same getpoho endpoint,
        // with the map and part passed through.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpoho(map, body)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }
}
