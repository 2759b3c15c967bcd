/*
 * Declares a four-call contract. Two Model calls post a RequestBody, one emitting a list of
 * BrandBean and one a LoginBean. The other two upload a single file part together with a string
 * map, and each of them emits a LoginBean. The Presenter repeats each Model signature, and every
 * emitted type matches the parameter of a View callback.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/*
 *   加入我们
 * */
public interface JoinUsContract {
    //对于经常使用的关于Model和View的接口也可以在契约类中定义
    //如果Model需要服务器返回数据,那Model层的方法返回值一般为Observable<T>
    //T 类型一般为Bean
    interface Model extends IModel {
     Observable<List<BrandBean>> getJoinUsTypeData(RequestBody postBodyJson);
        Observable<LoginBean> getJoinUsOkData(RequestBody postBodyJson);
        /**
         * JoinUsPotoData and JoinUsPotoFanData share one signature and one result type, so only
         * their names tell the two uploads apart.
         */
        Observable<LoginBean>JoinUsPotoData(Map<String,String> parames,MultipartBody.Part file);
        Observable<LoginBean>JoinUsPotoFanData(Map<String,String> parames,MultipartBody.Part file);

    }

    //View的onXXXResult()一般用于将P层获取到的数据回调给View视图
    interface View extends IView {
       void onTypeJoinUsType(List<BrandBean> IL);
        void onTypeJoinUsOk(LoginBean IL);
        void onJoinUsPotoResult(LoginBean imgUrl);
        void onJoinUsPotoFanResult(LoginBean imgUrl);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getJoinUsType(RequestBody postBodyJson);
         public abstract  void getJoinUsOK(RequestBody postBodyJson);
         public abstract void getTypeJoinUsPoto(Map<String,String> parames,MultipartBody.Part file);
        public abstract  void getTypeJoinUsPotoFan(Map<String,String> parames,MultipartBody.Part file);

    }
}
