/*
 * Implements ShoppingContract.Model from the shop package while sitting among the my models. Its
 * single request sends the caller's RequestBody to getshopnumber.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.shop.ShoppingContract;

import okhttp3.RequestBody;

import rx.Observable;

public class ShoppingModel extends BaseModel implements ShoppingContract.Model {

    /**
     * Returns one HomeBean after RxHelper.handleResult and RxSchedulers.io_main. RechargeModel's
     * method of the same name returns a list instead.
     */
    @Override
    public Observable<HomeBean> getTypeBannerData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getshopnumber(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
