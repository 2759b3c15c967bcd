/*
 * Declares empty Model, View and Presenter types, so this screen gets only what IModel, IView and
 * BasePresenter define.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;

public interface AboutContract {

    interface Model extends IModel {

    }

    interface View extends IView {

    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
