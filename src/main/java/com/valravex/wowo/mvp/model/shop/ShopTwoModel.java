/*
 * Provides one GroomBean list read from getshoptjfroom for this shop section, with the result and
 * scheduler transformers applied.
 */
package com.valravex.wowo.mvp.model.shop;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.ShopTwoContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ShopTwoModel extends BaseModel implements ShopTwoContract.Model{
    @Override
    public Observable<List<GroomBean>> getShopGroomData(RequestBody data) {
        // Shares getshoptjfroom with MoreSpecialModel; each invocation builds a new chain and
        // nothing is cached.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getshoptjfroom(data)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
