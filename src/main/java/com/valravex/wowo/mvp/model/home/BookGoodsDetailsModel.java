/*
 * Fetches one product's details as GoodsDetailsBean and its list of SpecBean options. Each is a
 * separate request with its own RequestBody, so callers needing both subscribe to two Observables.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.mvp.contract.home.BookGoodsDetailsContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class BookGoodsDetailsModel extends BaseModel implements BookGoodsDetailsContract.Model {


    @Override
    public Observable<GoodsDetailsBean> getTypeShopGoodsYsData(RequestBody info) {
        // Emits a single GoodsDetailsBean, not a list, once handleResult and io_main have been
        // applied in that order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopgoodsdetails(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<SpecBean>> getTypeShopSpecData(RequestBody info) {
        // The spec list is requested independently of the details above; nothing here orders or
        // combines the two calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopspec(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
