/*
 * Fetches the discover feed as a list of DiscoverBean and sends a like through getgood, returning
 * each as an Observable. Both methods share the pattern of getting ApiService from
 * mRepositoryManager and composing handleResult before io_main.
 */
package com.valravex.wowo.mvp.model.find;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.DiscoverBean;
import com.valravex.wowo.mvp.contract.find.FindContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Model for the discover feed and the like of an article.
 */
public class FindModel extends BaseModel implements FindContract.Model {


    @Override
    public Observable<List<DiscoverBean>> getTypeDiscoverListData(RequestBody info) {
        // The RequestBody is forwarded unchanged, so paging or filter values must already be
        // encoded in it by the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getdiscoverlist(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AllBean> getTypeGoodData(Map<String, String> map) {
        // This call takes a Map of string pairs instead of a RequestBody. The caller must put in
        // the map every key the getgood endpoint needs, and the reply is one AllBean rather than a
        // list.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getgood(map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

}
