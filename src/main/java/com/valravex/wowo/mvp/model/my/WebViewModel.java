/*
 * Sends the caller's RequestBody to getprotocol and yields a LoginBean observable after
 * RxHelper.handleResult then RxSchedulers.io_main.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.WebViewContract;

import okhttp3.RequestBody;

import rx.Observable;

public class WebViewModel extends BaseModel implements WebViewContract.Model {
    /**
     * The contract method is spelled etTypeTextWeb, and callers have to use that exact name.
     */
    @Override
    public Observable<LoginBean> etTypeTextWeb(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getprotocol(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
