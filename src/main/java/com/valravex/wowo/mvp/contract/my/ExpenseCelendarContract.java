/*
 * Declares one request that sends a RequestBody and yields a list of OrderBean, the element type
 * CarExpenseContract also uses, for the view's onTypeAllExpense.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.OrderBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ExpenseCelendarContract {
     interface Model extends IModel {
         Observable<List<OrderBean>> getTypeAllExpenseData(RequestBody body);
    }

    interface View extends IView {
         void onTypeAllExpense(List<OrderBean> bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeAllExpense(RequestBody body);

    }
}
