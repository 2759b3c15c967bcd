/*
 * Requests LoginBean data for HtmlContract from ApiService.getheadhtml, passing a plain string map
 * instead of the RequestBody used by most sibling models.
 */
package com.valravex.wowo.mvp.model;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.HtmlContract;

import java.util.Map;

import rx.Observable;

public class HtmlModel extends BaseModel implements HtmlContract.Model {
    @Override
    public Observable<LoginBean> getTypeHtml(Map<String, String> map) {
        // The map is forwarded untouched, and handleResult runs before io_main, so any result
        // handling happens upstream of the scheduling step.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getheadhtml(map)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }
}
