/*
 * Declares a one-call contract that, unlike the RequestBody-based contracts here, gives the
 * Presenter and the Model the same Map<String, String> parameter under the shared name
 * getTypeTransfer. The Model emits a LoginBean, which is the type onTypeTransfer accepts.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import java.util.Map;

import rx.Observable;

//转账详情
public interface TransferInfoContract {
    /**
     * Sends the points transfer as a string map (ApiParamUtil.getturn_scoreturn).
     */
    interface Model extends IModel {
      //在此写Model接口,可以用来规定Model层应该有哪些能力
        Observable<LoginBean> getTypeTransfer(Map<String, String> map);
    }

    interface View extends IView {
      //在此写View接口,可以用来规定View层应该有哪些能力
        void onTypeTransfer(LoginBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeTransfer(Map<String, String> map);
    }
}
