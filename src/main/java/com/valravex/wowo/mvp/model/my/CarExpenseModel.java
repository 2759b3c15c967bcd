/*
 * Fetches a List<OrderBean> through ApiService.getallexpense.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.mvp.contract.my.CarExpenseContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class CarExpenseModel extends BaseModel implements CarExpenseContract.Model {
    /**
     * Uses the same getallexpense endpoint and the same transformer chain as
     * ExpenseCelendarModel.getTypeAllExpenseData. Any difference in results comes only from the
     * RequestBody the caller builds.
     */
    @Override
    public Observable<List<OrderBean>> getTypeCarExpenseData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getallexpense(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
