/*
 * Backs EvaluateContract with three list requests, getmcsdesc, getmcsdescbmy and getmcsdescds,
 * each returning a list of AllBean. It also has getevaluate, which returns a single AllBean, and
 * the shared getpoho upload. Every method obtains ApiService from the inherited
 * mRepositoryManager, calls one endpoint, then applies handleResult and io_main. The class has no
 * fields, so the three lists are not combined here and the caller subscribes to each separately.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.car.EvaluateContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class EvaluateModel extends BaseModel implements EvaluateContract.Model {

    @Override
    public Observable<List<AllBean>> getTypemcsdescData(RequestBody params) {
        // The three list methods differ only in endpoint and return the same List<AllBean> type,
        // so the caller must track which list came from which call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getmcsdesc(params)
                .compose(RxHelper.<List<AllBean>>handleResult())
                .compose(RxSchedulers.<List<AllBean>>io_main());
    }

    @Override
    public Observable<List<AllBean>> getTypemcsdescDatabmy(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getmcsdescbmy(params)
                .compose(RxHelper.<List<AllBean>>handleResult())
                .compose(RxSchedulers.<List<AllBean>>io_main());
    }

    @Override
    public Observable<List<AllBean>> getTypemcsdescDatads(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getmcsdescds(params)
                .compose(RxHelper.<List<AllBean>>handleResult())
                .compose(RxSchedulers.<List<AllBean>>io_main());
    }

    @Override
    public Observable<AllBean> getTypeds(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getevaluate(params)
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main());
    }

    @Override
    public Observable<LoginBean> updatePoto(Map<String, String> map, MultipartBody.Part body) {
        // Same map-plus-part upload to getpoho as in CheckModel and CarOrderModel.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpoho(map, body)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }
}
