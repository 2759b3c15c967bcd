/*
 * Fetches the OrderBean list returned by getTypeAllExpenseData for a caller-built RequestBody and
 * hands it unchanged to onTypeAllExpense.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.mvp.contract.my.ExpenseCelendarContract;

import java.util.List;

import okhttp3.RequestBody;

public class ExpenseCelendarPresenter extends ExpenseCelendarContract.Presenter{

    @Override
    public void getTypeAllExpense(RequestBody body) {
        mModel.getTypeAllExpenseData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<List<OrderBean>>(mView) {
            @Override
            protected void _onNext(List<OrderBean> orderBeans) {
                mView.onTypeAllExpense(orderBeans);
            }

            // No error handling is added, so a failed load leaves the view without any result
            // callback from this code.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
