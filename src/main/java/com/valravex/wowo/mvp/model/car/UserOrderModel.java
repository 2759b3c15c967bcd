/*
 * Loads a list of GroomBean records from the ApiService getshopfroom endpoint for the request body
 * the caller builds, and returns them as an Observable.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.car.UserOrderContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class UserOrderModel extends BaseModel implements UserOrderContract.Model {


    @Override
    public Observable<List<GroomBean>> getShopHotData(RequestBody info) {
        // The service is looked up from the inherited mRepositoryManager on every call rather than
        // kept in a field. Its response passes through RxHelper.handleResult() first and
        // RxSchedulers.io_main() second.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopfroom(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
