/*
 * Declares empty model and view roles and a presenter that only binds those two types to
 * BasePresenter, adding no methods.
 */
package com.valravex.wowo.mvp.contract;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;

public interface ImgaerContract {
    interface Model extends IModel{

    }
   interface View extends IView{

   }
   abstract class Presenter extends BasePresenter<ImgaerContract.View,ImgaerContract.Model>{
    }
}
