/*
 * Contract for one list request: the Presenter's getTypeAssignMototcycle takes a RequestBody, the
 * Model's getTypeAssignMototcycleData returns an Observable<List<AllBean>>, and the View's
 * onAssignMototcycle receives that list. It has the same shape as CarBeautyContract.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface MotorcycleContract {


    interface View extends IView {
        void onAssignMototcycle(List<AllBean> bean);
    }

    interface Model extends IModel {
        Observable<List<AllBean>> getTypeAssignMototcycleData(RequestBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeAssignMototcycle(RequestBody body);
    }
}
