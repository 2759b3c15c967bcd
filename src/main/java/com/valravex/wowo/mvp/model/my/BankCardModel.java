/*
 * Exposes two ApiService calls: one lists CardBean items through getmycard, and one sends a body
 * to getdelcard. Both look up ApiService via the inherited mRepositoryManager and compose
 * handleResult before io_main. Neither call subscribes; callers drive execution.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.BankCardContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class BankCardModel extends BaseModel implements BankCardContract.Model {
    /**
     * Emits the list from getmycard as a single List<CardBean> value once the two transformers
     * have run.
     */
    @Override
    public Observable<List<CardBean>> getTypeCardData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getmycard(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Hands the caller's RequestBody to getdelcard unchanged and returns the LoginBean stream. Any
     * identification of the target card must already be inside that body.
     */
    @Override
    public Observable<LoginBean> getTypeCardDelData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getdelcard(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
