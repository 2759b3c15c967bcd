/*
 * Contract for one list request: the Presenter's getTypeAssignCarBeauty takes a RequestBody, the
 * Model's getTypeAssignCarBeautyData returns an Observable<List<AllBean>>, and the View's
 * onAssignCarBeauty receives that whole list.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface CarBeautyContract {


    interface View extends IView {
        void onAssignCarBeauty(List<AllBean> bean);
    }

    interface Model extends IModel {
        Observable<List<AllBean>> getTypeAssignCarBeautyData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeAssignCarBeauty(RequestBody body);
    }
}
