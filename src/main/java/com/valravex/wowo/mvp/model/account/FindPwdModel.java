/*
 * Provides FindPwdContract with three calls: two code requests that return AllBean and a
 * getpwdfind request that returns LoginBean. getTypeFindCode posts to the same getregistercode
 * endpoint as RegisterModel.getTypeRegisterCode, and getTypeRegisterCodeyy matches RegisterModel's
 * method of the same name.
 */
package com.valravex.wowo.mvp.model.account;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.account.FindPwdContract;

import okhttp3.RequestBody;

import rx.Observable;

public class FindPwdModel extends BaseModel implements FindPwdContract.Model {

    @Override
    public Observable<AllBean> getTypeFindCode(RequestBody params) {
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
     * getpwdfind receives the whole body as given; nothing here checks that a code was requested
     * first, so any such order is up to the caller.
     */
    @Override
    public Observable<LoginBean> getTypeFindPwd(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpwdfind(params)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }
}
