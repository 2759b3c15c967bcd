/*
 * Fetches a list of OrderBean records through the model's getTypeCarExpenseData and passes them to
 * onTypeCarExpense. The public method name and the model method name differ.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.mvp.contract.my.CarExpenseContract;

import java.util.List;

import okhttp3.RequestBody;

public class CarExpensePresenter extends CarExpenseContract.Presenter{

    @Override
    public void getTypeExpense(RequestBody body) {
        mModel.getTypeCarExpenseData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<List<OrderBean>>(mView) {
            @Override
            protected void _onNext(List<OrderBean> orderBeans) {
                mView.onTypeCarExpense(orderBeans);
            }

            // This override is empty, so an error produces no toast or view callback from this
            // code.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
