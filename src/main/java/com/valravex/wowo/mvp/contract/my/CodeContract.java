/*
 * Declares two requests of the same shape, each sending a RequestBody and yielding an AllBean,
 * with one view callback each.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface CodeContract {
     interface Model extends IModel {
         Observable<AllBean> getTypeRegisterCodeyy(RequestBody body);
         /**
          * Matches getTypeRegisterCodeyy in type, so only the names keep the two requests and
          * their result callbacks from being swapped.
          */
         Observable<AllBean> getTypeFindCode(RequestBody body);
    }

    interface View extends IView {
         void onTypeRegisterCodeyyResult(AllBean bean);
         void onTypeFindCodeResult(AllBean bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeRegisterCodeyy(RequestBody body);
    public abstract void getTypeFindCode(RequestBody body);
    }
}
