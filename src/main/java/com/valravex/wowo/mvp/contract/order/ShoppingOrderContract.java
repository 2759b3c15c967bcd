/*
 * Binds an empty View and Model to an abstract Presenter; none declares anything beyond its
 * framework base type.
 */
package com.valravex.wowo.mvp.contract.order;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;

public interface ShoppingOrderContract {

    interface View extends IView {


    }

    interface Model extends IModel {


    }

    abstract static class Presenter extends BasePresenter<ShoppingOrderContract.View,ShoppingOrderContract.Model> {


    }
}
