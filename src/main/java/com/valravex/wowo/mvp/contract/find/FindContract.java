/*
 * Declares two requests for this screen. The first sends an OkHttp RequestBody and yields a list
 * of DiscoverBean, the type the view's onTypeDiscoverList accepts. The second sends a string map
 * and yields one AllBean.
 */
package com.valravex.wowo.mvp.contract.find;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.DiscoverBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface FindContract {
     interface Model extends IModel {
         Observable<List<DiscoverBean>> getTypeDiscoverListData(RequestBody body);
         /**
          * Takes its input as string key-value pairs rather than a request body, like the
          * presenter's getTypeGood.
          */
         Observable<AllBean> getTypeGoodData(Map<String, String> map);
    }

    interface View extends IView {
         void onTypeDiscoverList(List<DiscoverBean> bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeDiscoverList(RequestBody body);
    public abstract void getTypeGood(Map<String, String> map);

    }
}
