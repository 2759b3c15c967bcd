/*
 * Pairs two independent requests in one MVP contract. Each presenter method takes a RequestBody,
 * and its model method returns an Observable of AllBean. The result goes to the view method with
 * the same suffix: Appudapter goes to onTypeAppudapter and PopupWindow goes to onTypePopupWindow.
 */
package com.valravex.wowo.mvp.contract;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;

import okhttp3.RequestBody;

import rx.Observable;

//获取更新和弹窗数据
public interface MainContract {
    //这里两个接口
    interface View extends IView {
        void onTypeAppudapter(AllBean allBean);

        void onTypePopupWindow(AllBean allBean);
    }

    interface Model extends IModel {
        Observable<AllBean>getTypeAppudapterData(RequestBody body);
        Observable<AllBean>getTypePopupWindowData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<MainContract.View, MainContract.Model> {
        public abstract void getTypeAppudapter(RequestBody body);
        public abstract void getTypePopupWindow(RequestBody body);
    }
}
