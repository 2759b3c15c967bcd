/*
 * Declares one request that sends a RequestBody and yields a list of DiscoverBean, the element
 * type FindContract's discover list also uses, for the view's onTypeDiscoverSort.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.DiscoverBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface DiscoverContract {
     interface Model extends IModel {
         Observable<List<DiscoverBean>> getTypeDiscoverSortData(RequestBody body);
    }

    interface View extends IView {
         void onTypeDiscoverSort(List<DiscoverBean> bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeDiscoverSort(RequestBody body);

    }
}
