/*
 * Fetches user data for IntegralTypeContract by sending the request body to ApiService.getTypeuser
 * and returning the reply as an Observable of LoginBean.
 */
package com.valravex.wowo.mvp.model;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.IntegralTypeContract;

import okhttp3.RequestBody;

import rx.Observable;

public class IntegralTypeModel extends BaseModel implements IntegralTypeContract.Model {
    @Override
    public Observable<LoginBean> getTypeLoginData(RequestBody params) {
        // Although the contract method is named getTypeLoginData, it calls getTypeuser, not
        // getTypeLogin; LoginModel is the class that calls getTypeLogin.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTypeuser(params)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }
}
