/*
 * Groups six requests for the shop pay screen over four endpoints: getshoppay, getshoppaycx,
 * getshopwxpay and getshopwxpaycx. Four methods yield PayBean and two yield PayxBean. Every method
 * obtains ApiService from the inherited repository manager, forwards the caller's RequestBody
 * untouched and composes handleResult before io_main. The class holds no state, so the presenter
 * picks which method to call.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.mvp.contract.shop.ShopPayContract;

import okhttp3.RequestBody;

import rx.Observable;

public class ShopPayModel extends BaseModel implements ShopPayContract.Model {

    @Override
    public Observable<PayBean> getTypePayData(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoppay(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PayxBean> getTypePayWxData(RequestBody data) {
        // The wx variants return PayxBean instead of PayBean, so callers handle a different type.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopwxpay(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PayBean> getTypePayDatacx(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoppaycx(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PayxBean> getTypePayWxDatacx(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopwxpaycx(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PayBean> getTypePayDataJf(RequestBody data) {
        // Calls the same getshoppay endpoint as getTypePayData; any difference between the two
        // lies only in the body the caller builds.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoppay(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PayBean> getTypePayDataJfcx(RequestBody data) {
        // Likewise matches getTypePayDatacx, since both use getshoppaycx.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoppaycx(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
