/*
 * Wraps two ApiService calls, getregistercode and getregistercodeyy. Each takes a RequestBody and
 * emits an AllBean through handleResult and then io_main.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.CodeContract;

import okhttp3.RequestBody;

import rx.Observable;

public class CodeModel extends BaseModel implements CodeContract.Model {
    /**
     * Goes to getregistercode even though the method name differs. Callers get whatever that
     * endpoint returns for their body.
     */
    @Override
    public Observable<AllBean> getTypeFindCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getregistercode(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Forwards the body to getregistercodeyy, using the same chain as the method above.
     */
    @Override
    public Observable<AllBean> getTypeRegisterCodeyy(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getregistercodeyy(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
