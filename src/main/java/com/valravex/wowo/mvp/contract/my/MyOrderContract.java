/*
 * Declares an MVP contract whose Model, View and Presenter declare no members of their own.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;

/*
 *   订单
 * */
public interface MyOrderContract {
    interface Model extends IModel {
    }

    interface View extends IView {
      //在此写View接口,可以用来规定View层应该有哪些能力
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
