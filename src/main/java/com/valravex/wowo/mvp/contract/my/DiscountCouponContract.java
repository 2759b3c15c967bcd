/*
 * Declares one request that sends a RequestBody and yields a list of AllBean for the view's
 * onTypeMyCoupons. The presenter's getTypeMyCoupons takes that body.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface DiscountCouponContract {
     interface Model extends IModel {
         Observable<List<AllBean>> getTypeMyCouponsData(RequestBody body);
    }

    interface View extends IView {
         void onTypeMyCoupons(List<AllBean> bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeMyCoupons(RequestBody body);

    }
}
