/*
 * Declares an MVP contract whose Model, View and Presenter add no members to IModel, IView and
 * BasePresenter, so implementers take on only those base types' obligations.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;

public interface GainContract {
    abstract class Presenter extends BasePresenter<View, Model> {

    }

    interface Model extends IModel {
      //在此写Model接口,可以用来规定Model层应该有哪些能力
    }

    interface View extends IView {
      //在此写View接口,可以用来规定View层应该有哪些能力
    }
}
