/*
 * Declares empty Model, View and Presenter types; the OrderBean list request lives in
 * ExpenseCelendarContract instead.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;

public interface ExpenseCalendarContract {

    interface Model extends IModel {

    }

    interface View extends IView {

    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
