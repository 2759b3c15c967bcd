/*
 * Wraps ApiService.getTypeLogin for LoginContract, forwarding the request body and returning the
 * reply as an Observable of LoginBean.
 */
package com.valravex.wowo.mvp.model.account;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.account.LoginContract;

import okhttp3.RequestBody;

import rx.Observable;

public class LoginModel extends BaseModel implements LoginContract.Model {



    @Override
    public Observable<LoginBean> getTypeLoginData(RequestBody params) {
        // The body is forwarded unchanged, so any field encoding must already be done by the
        // caller that builds the RequestBody.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTypeLogin(params)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }
}
