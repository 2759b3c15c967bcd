/*
 * Offers two alternative calls that share one pattern. getpayds yields a PayBean and getpaywxds
 * yields a PayxBean. Each fetches ApiService from mRepositoryManager, composes handleResult and
 * then io_main, and leaves subscription to the caller.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.mvp.contract.my.DsPayContract;

import okhttp3.RequestBody;

import rx.Observable;

public class DsPayModel extends BaseModel implements DsPayContract.Model {
    /**
     * Sends the body to getpayds. Note that the result type, PayBean, differs from the sibling
     * method's.
     */
    @Override
    public Observable<PayBean> getTypePayData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpayds(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the body to getpaywxds. Callers must handle a PayxBean here, not a PayBean.
     */
    @Override
    public Observable<PayxBean> getTypePayWxData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpaywxds(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
