/*
 * Supplies the shop goods screen with two reads, goods details and the spec list, each a separate
 * Observable from its own ApiService endpoint. Both apply handleResult first and io_main second.
 * They hold no state, so the caller chooses the order in which to use them.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.mvp.contract.shop.GoodsContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：商铺商品 Model实现
 */

public class GoodsModel extends BaseModel implements GoodsContract.Model {

    @Override
    public Observable<GoodsDetailsBean> getTypeShopGoodsDetailsData(RequestBody data) {
        // Same endpoint as the details read in BookGoodsPuzzleModel.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopgoodsdetails(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<SpecBean>> getTypeShopSpecData(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopspec(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
