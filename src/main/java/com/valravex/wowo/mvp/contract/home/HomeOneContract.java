/*
 * Links a RequestBody request that yields a ShopBean list, and a string-map request that yields a
 * HeadlineBean list, to the view callbacks that accept those list types. The presenter's
 * getTypeShopSortr takes the body and getTypeHeadline takes the map.
 */
package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract of the shop list (ShopBean items) and the headline list (HeadlineBean items).
 */
public interface HomeOneContract {
     interface Model extends IModel {
         Observable<List<ShopBean>> getShopSortData(RequestBody body);
         /**
          * Takes string key-value pairs as its input, not a request body.
          */
         Observable<List<HeadlineBean>> getTypeHeadlineData(Map<String, String> map);
    }

    interface View extends IView {
         void  onTypeShopSort(List<ShopBean> bean );
         void  onTypeHeadline(List<HeadlineBean> bean );
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract  void getTypeShopSortr(RequestBody body);
    public abstract  void getTypeHeadline(Map<String, String> map);

    }
}
