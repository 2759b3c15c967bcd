/*
 * Sends the caller's RequestBody to getintegralrecord and yields a single JfBean after
 * RxHelper.handleResult then RxSchedulers.io_main.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.JfBean;
import com.valravex.wowo.mvp.contract.my.RecordAllContract;

import okhttp3.RequestBody;

import rx.Observable;

public class RecordAllModel extends BaseModel implements RecordAllContract.Model {
    /**
     * TopUprecordModel declares a method with this same name that instead calls gettopuprecord and
     * yields a list of AllBean.
     */
    @Override
    public Observable<JfBean> getTypeInntegralRecordData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getintegralrecord(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
