/*
 * Builds the observable for one request from a caller-supplied string map rather than a
 * RequestBody. The service comes from mRepositoryManager on each call.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.TransferInfoContract;

import java.util.Map;

import rx.Observable;

/**
 * Passes the transfer's string map to getturn_scoreturn.
 */
public class TransferInfoModel extends BaseModel implements TransferInfoContract.Model {

    @Override
    public Observable<LoginBean> getTypeTransfer(Map<String, String> map) {
        // Explicit type witnesses fix both transformers to LoginBean, where the other models let
        // the declared return type infer them.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getturn_scoreturn(map)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }
}
