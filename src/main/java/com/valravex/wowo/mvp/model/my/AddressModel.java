/*
 * Backs three address operations with one pattern. Each fetches ApiService from
 * mRepositoryManager, calls one endpoint with the caller's RequestBody, and composes handleResult
 * and then io_main. Only the list call yields data (List<AddressBean>); the other two yield
 * LoginBean.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AddressBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.AddressContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class AddressModel extends BaseModel implements AddressContract.Model {
    /**
     * Calls getuseraddress and emits the whole list as one List<AddressBean> item rather than one
     * item per address. Nothing runs until the caller subscribes.
     */
    @Override
    public Observable<List<AddressBean>> getTypeAddressData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getuseraddress(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Forwards the body to getaddressdefault. Which address is affected is decided entirely by the
     * contents of the caller's RequestBody.
     */
    @Override
    public Observable<LoginBean> getTypeAddressDefaultData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getaddressdefault(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Forwards the body to getaddressdel. It uses the same transformer order as its siblings, so
     * results reach the subscriber the same way.
     */
    @Override
    public Observable<LoginBean> getTypeAddressDelData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getaddressdel(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
