/*
 * Declares a one-call contract whose Model call takes a RequestBody and emits a single JfBean for
 * onTypeInntegralRecord. TopUprecordContract uses the same method names but emits a list of
 * AllBean.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.JfBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface RecordAllContract {
    interface Model extends IModel {

     Observable<JfBean>getTypeInntegralRecordData(RequestBody postBodyJson);
    }

    interface View extends IView {
      void onTypeInntegralRecord(JfBean IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeInntegralRecord(RequestBody postBodyJson);
    }
}
