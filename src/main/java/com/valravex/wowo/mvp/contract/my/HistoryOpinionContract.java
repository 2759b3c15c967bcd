/*
 * Declares a one-call contract: getTypeHistoryFeedbackData takes a RequestBody and emits a list of
 * AllBean, which matches onTypeHistoryFeedback's parameter. The Presenter's abstract
 * getTypeHistoryFeedback takes the same RequestBody.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface HistoryOpinionContract {
    interface Model extends IModel {
        Observable<List<AllBean>>getTypeHistoryFeedbackData(RequestBody postBodyJson);
    }

    interface View extends IView {
        void onTypeHistoryFeedback(List<AllBean> IL);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeHistoryFeedback(RequestBody postBodyJson);

    }
}
