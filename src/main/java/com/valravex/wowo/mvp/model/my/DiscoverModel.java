/*
 * Fetches a List<DiscoverBean> through ApiService.getdiscoversort.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.DiscoverBean;
import com.valravex.wowo.mvp.contract.my.DiscoverContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class DiscoverModel extends BaseModel implements DiscoverContract.Model {
    /**
     * Passes the caller's body straight to getdiscoversort. Then handleResult and io_main are
     * composed in that order, and the chain is returned unsubscribed.
     */
    @Override
    public Observable<List<DiscoverBean>> getTypeDiscoverSortData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getdiscoversort(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
