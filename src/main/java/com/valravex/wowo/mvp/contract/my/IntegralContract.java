/*
 * Declares a one-call contract: getTypeLoginData takes an OkHttp RequestBody and emits a
 * LoginBean, the type onTypeLoginResult accepts. The Presenter's abstract getTypeLogin takes that
 * same RequestBody, so it can pass its argument straight to the Model.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface IntegralContract {
    //对于经常使用的关于Model和View的接口也可以在契约类中定义
    //如果Model需要服务器返回数据,那Model层的方法返回值一般为Observable<T>
    //T 类型一般为Bean
    interface Model extends IModel {
      Observable<LoginBean>getTypeLoginData(RequestBody postBodyJson);
    }

    //View的onXXXResult()一般用于将P层获取到的数据回调给View视图
    interface View extends IView {
          void onTypeLoginResult(LoginBean IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
     public abstract  void getTypeLogin(RequestBody postBodyJson);
    }
}
