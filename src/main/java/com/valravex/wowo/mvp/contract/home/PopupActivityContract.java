/*
 * Declares empty Model, View and Presenter types, leaving this screen with only what IModel, IView
 * and BasePresenter provide.
 */
package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;

public interface PopupActivityContract {

    interface Model extends IModel {

    }

    interface View extends IView {

    }

    //Presenter
    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
