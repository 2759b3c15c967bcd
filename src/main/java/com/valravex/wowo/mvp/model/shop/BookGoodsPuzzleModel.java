/*
 * Feeds the group-buy goods screen three independent reads: goods details, the spec list and a
 * PtuanYshouBean list. Each asks the inherited repository manager for ApiService and hands the
 * caller's RequestBody to one endpoint unchanged. It then composes RxHelper.handleResult() before
 * RxSchedulers.io_main(). No state is shared, so the calls may be made in any order or together.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.mvp.contract.shop.BookGoodsPuzzleContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description：拼单商铺商品咨询 Model实现
 */

public class BookGoodsPuzzleModel extends BaseModel implements BookGoodsPuzzleContract.Model {

    @Override
    public Observable<GoodsDetailsBean> getTypeShopGoodsYsData(RequestBody data) {
        // Uses the same getshopgoodsdetails endpoint as GoodsModel, so a change to that endpoint
        // reaches both screens.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopgoodsdetails(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<SpecBean>> getTypeShopSpecData(RequestBody data) {
        // Shares getshopspec with GoodsModel as well.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshopspec(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<PtuanYshouBean>> getTypeShopListUserData(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoplistuser(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
