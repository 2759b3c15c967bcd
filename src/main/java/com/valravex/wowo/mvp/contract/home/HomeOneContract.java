package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Contract whose single request returns a shop list as ShopBean items.
 */
public interface HomeOneContract {
     interface Model extends IModel {
         Observable<List<ShopBean>> getShopSortData(RequestBody body);
    }

    interface View extends IView {
         void  onTypeShopSort(List<ShopBean> bean );
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    /**
     * The trailing r is part of the name that implementations must override, so keep it unchanged.
     */
    public abstract  void getTypeShopSortr(RequestBody body);

    }
}
