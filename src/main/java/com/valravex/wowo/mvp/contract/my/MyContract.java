/*
 * Declares a one-call contract: the Model's getLoginData takes a RequestBody and emits a
 * LoginBean, the type onTypeLogin receives. The Presenter's abstract getTypeLoginOk takes the same
 * RequestBody. It has the same shape as IntegralContract under different method names.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

/*
 *  登录
 * */
public interface MyContract {
    //对于经常使用的关于Model和View的接口也可以在契约类中定义
    //如果Model需要服务器返回数据,那Model层的方法返回值一般为Observable<T>
    //T 类型一般为Bean
    interface Model extends IModel {
      Observable<LoginBean>getLoginData(RequestBody postBodyJson);
    }

    //View的onXXXResult()一般用于将P层获取到的数据回调给View视图
    interface View extends IView {
          void onTypeLogin(LoginBean IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
     public abstract  void getTypeLoginOk(RequestBody postBodyJson);
    }
}
