/*
 * Declares two requests that each yield a LoginBean. One sends string key-value pairs plus a
 * single multipart file part, the other a RequestBody, and each has its own view callback.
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

public interface CardAddContract {
     interface Model extends IModel {
         /**
          * Takes the file as one OkHttp MultipartBody.Part beside the string map; the presenter's
          * getTypeCardAddPoho has the same parameters.
          */
         Observable<LoginBean> CardAddPohoData(Map<String,String> map, MultipartBody.Part file);
         Observable<LoginBean> getTypeCardAddData(RequestBody body);
    }

    interface View extends IView {
         void onCardAddPotoResult(LoginBean bean);
        void onTypeCardAddResult(LoginBean bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeCardAddPoho(Map<String,String> map, MultipartBody.Part file);
        public abstract void getTypeCardAdd(RequestBody body);

    }
}
