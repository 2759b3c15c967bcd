/*
 * Declares a one-call contract: getTypeShopExpenseData takes a RequestBody and emits a list of
 * OrderBean, the same list type that OrderContract's order call emits, and onTypeShopExpense
 * accepts it.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.OrderBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopxpenseContract {
    interface Model extends IModel {
     Observable<List<OrderBean>>getTypeShopExpenseData(RequestBody postBodyJson);
    }

    interface View extends IView {
         void onTypeShopExpense(List<OrderBean> IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeShopExpense(RequestBody postBodyJson);
    }
}
