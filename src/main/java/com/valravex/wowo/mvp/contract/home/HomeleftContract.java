/*
 * Declares two requests of identical shape, each sending a RequestBody and yielding a list of
 * PtuanYshouBean, with one view callback per request.
 */
package com.valravex.wowo.mvp.contract.home;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.PtuanYshouBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface HomeleftContract {
    interface Model extends IModel {
        Observable<List<PtuanYshouBean>> getTypeShopgoodslistptData(RequestBody body);
        /**
         * Has the same signature as getTypeShopgoodslistptData, so the compiler cannot catch the
         * pt and ys methods being paired with the wrong callback; match them by name.
         */
        Observable<List<PtuanYshouBean>> getTypeShopgoodslistysData(RequestBody body);

    }

    interface View extends IView {
        void onTypeShopgoodslistpt(List<PtuanYshouBean> bean);
        void onTypeShopgoodslistys(List<PtuanYshouBean> bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeshopgoodsptlist(RequestBody body);
        public abstract void getTypeshopgoodsyslist(RequestBody body);
    }
}
