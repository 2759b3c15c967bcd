/*
 * Fetches a List<OrderBean> through ApiService.getallexpense.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.mvp.contract.my.ExpenseCelendarContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ExpenseCelendarModel extends BaseModel implements ExpenseCelendarContract.Model {
    /**
     * Makes the same getallexpense call with the same chain as
     * CarExpenseModel.getTypeCarExpenseData. Only the caller's RequestBody distinguishes the two
     * uses.
     */
    @Override
    public Observable<List<OrderBean>> getTypeAllExpenseData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getallexpense(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
