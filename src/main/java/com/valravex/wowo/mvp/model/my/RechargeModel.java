/*
 * Groups four independent requests: getrechargelist, getcorePay, getcorePaywx and gethomebaaner.
 * Each gets ApiService through mRepositoryManager, passes the caller's RequestBody unchanged and
 * chains RxHelper.handleResult before RxSchedulers.io_main. No state is shared, so the pay calls
 * do not rely on the list having been loaded.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.mvp.contract.my.RechargeContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class RechargeModel extends BaseModel implements RechargeContract.Model {
    @Override
    public Observable<List<AllBean>> getRechargListData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getrechargelist(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PayBean> getTypePayData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcorePay(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Takes the same body type as getTypePayData but calls a different endpoint and yields
     * PayxBean rather than PayBean, so the two are not interchangeable.
     */
    @Override
    public Observable<PayxBean> getTypePayWxData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcorePaywx(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * ShoppingModel has a method with this name that calls getshopnumber and yields one HomeBean,
     * not a list.
     */
    @Override
    public Observable<List<HomeBean>> getTypeBannerData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .gethomebaaner(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

}
