/*
 * Sends the caller's RequestBody to getTypeuser and returns a LoginBean observable after
 * RxHelper.handleResult and RxSchedulers.io_main.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.MyContract;

import okhttp3.RequestBody;

import rx.Observable;

public class MyModel extends BaseModel implements MyContract.Model {

    /**
     * SettingUpModel.getUserData calls the same getTypeuser endpoint in the same way.
     */
    @Override
    public Observable<LoginBean> getLoginData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTypeuser(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
