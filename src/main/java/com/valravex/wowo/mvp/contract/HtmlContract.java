/*
 * Pairs the MVP roles for one request built from a string-to-string map. The presenter declares
 * getTypeHtml(map), and the model's getTypeHtml(map) yields an Observable of LoginBean. The view
 * receives the bean in onTypeHtmlResult.
 */
package com.valravex.wowo.mvp.contract;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.LoginBean;

import java.util.Map;

import rx.Observable;

/**
 * 这里是请求html的页面
 */
public interface HtmlContract {
    interface View extends IView {
        void onTypeHtmlResult(LoginBean dataBean);
    }

    interface Model extends IModel {
        Observable<LoginBean> getTypeHtml(Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<HtmlContract.View, HtmlContract.Model> {
       public abstract void  getTypeHtml(Map<String, String> map);
    }

}
