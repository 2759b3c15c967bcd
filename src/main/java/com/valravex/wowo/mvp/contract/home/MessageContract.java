/*
 * Declares three requests, each sending a RequestBody. Two yield lists of AllBean and one yields a
 * single AllBean, and the view has one callback per request.
 */
package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface MessageContract {
     interface Model extends IModel {
         Observable<List<AllBean>> getTypeMsgListData(RequestBody body);
         /**
          * Has the same signature as getTypeMsgListData, so the two lists can be swapped without a
          * compile error; pair each with its own view callback by name.
          */
         Observable<List<AllBean>> getTypeXtMsgListData(RequestBody body);
         Observable<AllBean> getTypeupdatestatusData(RequestBody body);
    }

    interface View extends IView {
         void onTypeMsgListResult(List<AllBean> bean);
         void onTypeXtMsgListResult(List<AllBean> bean);
         void onTypeupdatestatusResult(AllBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeMsgList(RequestBody body);

        public abstract void getTypeXtMsgList(RequestBody body);
        public abstract void getupdatestatus(RequestBody body);
    }
}
