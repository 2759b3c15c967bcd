/*
 * Declares one request that sends a RequestBody and yields a list of HomeBean, the type the view's
 * onTypeBanner accepts. The presenter's getTypeBanner takes the same body.
 */
package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.HomeBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface HomeContract {
     interface Model extends IModel {
         Observable<List<HomeBean>> getTypeBannerData(RequestBody body);
    }

    interface View extends IView {
         void onTypeBanner(List<HomeBean> bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeBanner(RequestBody body);
    }
}
