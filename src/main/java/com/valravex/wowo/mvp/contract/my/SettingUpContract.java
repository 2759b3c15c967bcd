/*
 * Declares a four-call contract in which every Model call emits a LoginBean and the View has four
 * LoginBean callbacks. Three calls take a RequestBody, and updatePoto takes a string map with one
 * multipart file part. The Presenter repeats each Model signature and reuses the name updatePoto.
 * Because all four results share one type, only the method names pair each call with its callback.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/*
 *   设置
 * */
public interface SettingUpContract {
    //对于经常使用的关于Model和View的接口也可以在契约类中定义
    //如果Model需要服务器返回数据,那Model层的方法返回值一般为Observable<T>
    //T 类型一般为Bean
    interface Model extends IModel {
        Observable<LoginBean>getUserData(RequestBody postBodyJson);
        Observable<LoginBean>getUserModification(RequestBody postBodyJson);
        Observable<LoginBean>getUpdateOkData(RequestBody postBodyJson);
        Observable<LoginBean>updatePoto(Map<String,String> parames,MultipartBody.Part file);
    }

    //View的onXXXResult()一般用于将P层获取到的数据回调给View视图
    interface View extends IView {
        void onTypeUserResult(LoginBean IL);
        void onUserModificationResult(LoginBean IL);
        void onTypeUpdateOk(LoginBean IL);
        void onPotoUpdateResult(LoginBean imgUrl);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
     public abstract void getTypeUser(RequestBody postBodyJson);
     public abstract void getUserModification(RequestBody postBodyJson);
     public abstract void getTypeUpdateOk(RequestBody postBodyJson);
     public abstract void updatePoto(Map<String,String> parames,MultipartBody.Part file);
     }
}
