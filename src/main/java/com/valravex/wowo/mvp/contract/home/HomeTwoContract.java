/*
 * Declares one request that sends a RequestBody and yields a list of HomeBean for the view's
 * onTypeBannergrid. The presenter's getTypeBannergrid takes that body, and the element type is the
 * same as in HomeContract's banner request.
 */
package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.HomeBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface HomeTwoContract {
     interface Model extends IModel {
         Observable<List<HomeBean>> getTypeBannergridData(RequestBody body);
    }

    interface View extends IView {
        void onTypeBannergrid(List<HomeBean> bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeBannergrid(RequestBody body);
    }
}
