/*
 * Fetches a List<AllBean> through ApiService.getlsyj.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.HistoryOpinionContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class HistoryOpinionModel extends BaseModel implements HistoryOpinionContract.Model {
    /**
     * Looks up ApiService from mRepositoryManager and passes the body to getlsyj. It then composes
     * handleResult and io_main, and the list is emitted whole once the caller subscribes.
     */
    @Override
    public Observable<List<AllBean>> getTypeHistoryFeedbackData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getlsyj(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
