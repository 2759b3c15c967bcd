/*
 * Declares a one-call contract: getTypeInntegralRecordData takes a RequestBody and emits a list of
 * AllBean for onTypeInntegralRecord. RecordAllContract's call of the same name emits a single
 * JfBean instead.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/*
 *   充值记录
 * */
public interface TopUprecordContract {

    interface Model extends IModel {
        Observable<List<AllBean>>getTypeInntegralRecordData(RequestBody postBodyJson);
    }

    interface View extends IView {
        void onTypeInntegralRecord(List<AllBean> IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeInntegralRecord(RequestBody postBodyJson);
    }
}
