/*
 * Fetches one ShopBean from the getshopinfo endpoint for the caller's RequestBody, returning it as
 * an Observable.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.home.ShopDetailsContract;

import okhttp3.RequestBody;

import rx.Observable;

public class ShopDetailsModel extends BaseModel implements ShopDetailsContract.Model {


    @Override
    public Observable<ShopBean> getTypeShopinfoData(RequestBody info) {
        // Emits a single ShopBean once RxHelper.handleResult() and then RxSchedulers.io_main()
        // have been applied.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopinfo(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
