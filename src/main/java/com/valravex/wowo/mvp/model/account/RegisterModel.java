/*
 * Provides RegisterContract with two code requests and a registration request. getTypeRegisterCode
 * and getTypeRegisterCodeyy post to getregistercode and getregistercodeyy and return AllBean,
 * while getTypeRegister posts to getregister and returns LoginBean. The two code endpoints are the
 * same ones FindPwdModel uses.
 */
package com.valravex.wowo.mvp.model.account;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.account.RegisterContract;

import okhttp3.RequestBody;

import rx.Observable;

public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Override
    public Observable<AllBean> getTypeRegisterCode(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getregistercode(params)
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main());
    }
    @Override
    public Observable<AllBean> getTypeRegisterCodeyy(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getregistercodeyy(params)
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main());
    }
    /**
     * No field links this call to the code requests above, so whatever order the registration flow
     * needs is enforced by the caller, not here.
     */
    @Override
    public Observable<LoginBean> getTypeRegister(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getregister(params)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }
}
