/*
 * Sends the caller's RequestBody to getallexpense and returns a list of OrderBean through
 * RxHelper.handleResult then RxSchedulers.io_main.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.mvp.contract.my.ShopxpenseContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ShopxpenseModel extends BaseModel implements ShopxpenseContract.Model {
    /**
     * Has the same element type as OrderModel.getTypeOrderdData but comes from a different
     * endpoint. The service is looked up anew on every call.
     */
    @Override
    public Observable<List<OrderBean>> getTypeShopExpenseData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getallexpense(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
