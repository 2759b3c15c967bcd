/*
 * Submits one RequestBody to ApiService.getcdk and returns an AllBean stream.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.CdkConversionContract;

import okhttp3.RequestBody;

import rx.Observable;

public class CdkConversionModel extends BaseModel implements CdkConversionContract.Model {
    /**
     * Fetches ApiService from mRepositoryManager and composes handleResult before io_main. The
     * chain is not subscribed here.
     */
    @Override
    public Observable<AllBean> getCdkOkData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcdk(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
