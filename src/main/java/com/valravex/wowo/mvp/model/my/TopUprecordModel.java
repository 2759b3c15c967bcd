/*
 * Sends the caller's RequestBody to gettopuprecord and returns a list of AllBean, passed through
 * RxHelper.handleResult then RxSchedulers.io_main.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.TopUprecordContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class TopUprecordModel extends BaseModel implements TopUprecordContract.Model {

    /**
     * Shares its name with RecordAllModel's method, but that one calls getintegralrecord and
     * yields a single JfBean.
     */
    @Override
    public Observable<List<AllBean>> getTypeInntegralRecordData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .gettopuprecord(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
