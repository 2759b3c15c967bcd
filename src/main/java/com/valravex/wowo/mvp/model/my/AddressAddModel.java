/*
 * Wraps two ApiService calls that take a caller-built RequestBody and yield a LoginBean stream.
 * Each call fetches ApiService from the inherited mRepositoryManager and composes
 * RxHelper.handleResult before RxSchedulers.io_main.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.AddressAddContract;

import okhttp3.RequestBody;

import rx.Observable;

public class AddressAddModel extends BaseModel implements AddressAddContract.Model {
    /**
     * Passes the body unchanged to getaddressdeit. The chain is returned without being subscribed
     * here; the caller's subscription is what starts it.
     */
    @Override
    public Observable<LoginBean> getTypeEditAddressData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getaddressdeit(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same chain as the method above, but it goes through getaddressadd.
     */
    @Override
    public Observable<LoginBean> getTypeAddAddressData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getaddressadd(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
