/*
 * Fetches a List<AllBean> through ApiService.getmycoupons.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.DiscountCouponContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class DiscountCouponModel extends BaseModel implements DiscountCouponContract.Model {
    /**
     * Looks up ApiService via mRepositoryManager and composes handleResult before io_main. The
     * whole list is emitted as one item once the caller subscribes.
     */
    @Override
    public Observable<List<AllBean>> getTypeMyCouponsData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getmycoupons(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
