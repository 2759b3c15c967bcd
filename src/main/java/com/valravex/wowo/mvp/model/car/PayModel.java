/*
 * Wraps the payment endpoints for PayContract: getcarpay and getcarpaycx return PayBean,
 * getcarwxpay and getcarwxpaycx return PayxBean, getcarpaypirce returns a ShopBean and
 * getpaystatus returns an AllBean. Each call is its own handleResult then io_main chain. The class
 * holds no state, so the caller decides the order of the price, pay and status calls.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.car.PayContract;

import okhttp3.RequestBody;

import rx.Observable;

public class PayModel extends BaseModel implements PayContract.Model {
    @Override
    public Observable<PayBean> getTypePayData(RequestBody params) {
        // getTypePayData and getTypePayDatacx share a return type and differ only in endpoint,
        // getcarpay versus getcarpaycx.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarpay(params)
                .compose(RxHelper.<PayBean>handleResult())
                .compose(RxSchedulers.<PayBean>io_main());
    }

    @Override
    public Observable<PayxBean> getTypePayWxData(RequestBody params) {
        // The two wx methods return PayxBean rather than PayBean, so their results need different
        // handling from the plain pay calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarwxpay(params)
                .compose(RxHelper.<PayxBean>handleResult())
                .compose(RxSchedulers.<PayxBean>io_main());
    }

    @Override
    public Observable<PayBean> getTypePayDatacx(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarpaycx(params)
                .compose(RxHelper.<PayBean>handleResult())
                .compose(RxSchedulers.<PayBean>io_main());
    }

    @Override
    public Observable<PayxBean> getTypePayWxDatacx(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarwxpaycx(params)
                .compose(RxHelper.<PayxBean>handleResult())
                .compose(RxSchedulers.<PayxBean>io_main());
    }

    @Override
    public Observable<ShopBean> getTypeCarPrcieData(RequestBody params) {
        // Duplicates CarOrderModel.getTypeCarPrcieData, with the same endpoint and the same
        // ShopBean type.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarpaypirce(params)
                .compose(RxHelper.<ShopBean>handleResult())
                .compose(RxSchedulers.<ShopBean>io_main());
    }

    @Override
    public Observable<AllBean> getTypePayStatusData(RequestBody params) {
        // getpaystatus replies with the general AllBean, and nothing here repeats the call, so any
        // polling must come from the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpaystatus(params)
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main());
    }
}
