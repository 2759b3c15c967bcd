/*
 * Declares a two-call contract in which every Model and Presenter method takes one OkHttp
 * RequestBody. getStatisticsData emits a single LoginBean for onTypeStatistics, and
 * getTypeIntegralData emits a list of IntegralBean for onTypeIntegral. Because the two results
 * differ in type, passing one to the wrong callback fails to compile.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.IntegralBean;
import com.valravex.wowo.bean.LoginBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface MyInvitationCodeContract {
    //对于经常使用的关于Model和View的接口也可以在契约类中定义
    //如果Model需要服务器返回数据,那Model层的方法返回值一般为Observable<T>
    //T 类型一般为Bean
    interface Model extends IModel {
        Observable<LoginBean> getStatisticsData(RequestBody postBodyJson);
      Observable<List<IntegralBean>>getTypeIntegralData(RequestBody postBodyJson);
    }

    //View的onXXXResult()一般用于将P层获取到的数据回调给View视图
    interface View extends IView {
           void onTypeStatistics(LoginBean IL);
          void onTypeIntegral(List<IntegralBean> IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeStatistics(RequestBody postBodyJson);
      public abstract  void getTypeIntegral(RequestBody postBodyJson);
    }
}
