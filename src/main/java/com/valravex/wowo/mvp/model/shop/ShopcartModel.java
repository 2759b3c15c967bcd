/*
 * Serves the shopping cart screen with two independent requests: a TrolleyBean list from
 * getshoppingtrolley and an AllBean result from getshopgoodsdel. Both get ApiService from the
 * inherited repository manager and compose handleResult before io_main.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.TrolleyBean;
import com.valravex.wowo.mvp.contract.shop.ShopcartContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ShopcartModel  extends BaseModel implements ShopcartContract.Model{
    @Override
    public Observable<List<TrolleyBean>> getTypeShoppingTrolleyData(RequestBody data) {
        // Holds no cart state, so showing the list after a getshopgoodsdel call means calling this
        // method again.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoppingtrolley(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AllBean> getTypeShopGoodsDelData(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopgoodsdel(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
