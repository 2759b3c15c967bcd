/*
 * Declares the MVP contract for feedback: an RxJava Model, a View of result callbacks, and an
 * abstract Presenter tied to both through BasePresenter's type parameters. Each Presenter method
 * takes the same arguments as one Model method, and that Model method emits the parameter type of
 * one View callback, so a result can be handed straight on.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/*
 *   意见反馈
 * */
public interface FeedBackContract {
    //对于经常使用的关于Model和View的接口也可以在契约类中定义
    //如果Model需要服务器返回数据,那Model层的方法返回值一般为Observable<T>
    //T 类型一般为Bean
     interface Model extends IModel {
      Observable<AllBean>getTypeFeedbackOkData(RequestBody postBodyJson);
      /**
       * Unlike updatePoto, this call takes a list of file parts, so several parts can be passed in
       * one call.
       */
      Observable<List<String>>getTypeCarPohoData(Map<String,String> parames,List<MultipartBody.Part> file);
       Observable<LoginBean>updatePoto(Map<String,String> parames,MultipartBody.Part file);
    }

    //View的onXXXResult()一般用于将P层获取到的数据回调给View视图
     interface View extends IView {

          void onTypeFeedbackOk(AllBean IL);
        void onCarPohoResult(List<String>imgUrl);
        void onPotoResult(LoginBean imgUrl);
     }

    abstract class Presenter extends BasePresenter<View, Model> {
            public abstract  void getTypeFeedbackOk(RequestBody postBodyJson);
        public abstract  void getCarPoho(Map<String,String> parames,List<MultipartBody.Part> file);
        public abstract  void updatePoto(Map<String,String> parames,MultipartBody.Part file);
     }
}
