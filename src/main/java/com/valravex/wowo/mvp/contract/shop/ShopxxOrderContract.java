/*
 * Binds an empty View and Model to an abstract Presenter; like the order package's
 * ShoppingOrderContract, it adds nothing to the framework base types.
 */
package com.valravex.wowo.mvp.contract.shop;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;

public interface ShopxxOrderContract {

    interface View extends IView {

    }

    interface Model extends IModel {


    }

    abstract static class Presenter extends BasePresenter<ShopxxOrderContract.View,ShopxxOrderContract.Model> {


    }
}
