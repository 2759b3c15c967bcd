/*
 * Contract for a single request: the Presenter's getTypeHeadline takes a RequestBody, the Model's
 * getTypeHeadlineData returns an Observable<List<HeadlineBean>>, and the View's onTypeHeadline
 * receives a list of that bean type.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.HeadlineBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface CarContract {


    interface View extends IView {
        void onTypeHeadline(List<HeadlineBean> bean);
    }

    interface Model extends IModel {
        Observable<List<HeadlineBean>> getTypeHeadlineData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeHeadline(RequestBody body);
    }
}
