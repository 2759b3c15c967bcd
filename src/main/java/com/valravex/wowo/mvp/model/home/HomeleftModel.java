/*
 * Offers two list calls that both return PtuanYshouBean items, one from get_shop_ys_goods and one
 * from getshop_pt_goods. Because the element types match, a caller can show either result with the
 * same list handling.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.mvp.contract.home.HomeleftContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class HomeleftModel extends BaseModel implements HomeleftContract.Model {


    @Override
    public Observable<List<PtuanYshouBean>> getTypeShopgoodslistysData(RequestBody info) {
        // The RequestBody must carry any shop or paging values the endpoint needs; nothing is
        // added here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).get_shop_ys_goods(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<List<PtuanYshouBean>> getTypeShopgoodslistptData(RequestBody info) {
        // Differs from the method above only in the endpoint it calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshop_pt_goods(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());

    }
}
