/*
 * Single call that fetches a List<CardBean> through ApiService.getbank.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.mvp.contract.my.BankContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class BankModel extends BaseModel implements BankContract.Model {
    /**
     * Looks up ApiService from mRepositoryManager, passes the body to getbank, then composes
     * handleResult before io_main. The list arrives as one item.
     */
    @Override
    public Observable<List<CardBean>> getTypeBankListData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getbank(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
