/*
 * Declares one request that sends a RequestBody and yields a list of OrderBean for the view's
 * onTypeCarExpense. The presenter method is named getTypeExpense, without the Car prefix that the
 * other two carry.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.OrderBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface CarExpenseContract {
     interface Model extends IModel {
         Observable<List<OrderBean>> getTypeCarExpenseData(RequestBody body);
    }

    interface View extends IView {
         void onTypeCarExpense(List<OrderBean> bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeExpense(RequestBody body);

    }
}
