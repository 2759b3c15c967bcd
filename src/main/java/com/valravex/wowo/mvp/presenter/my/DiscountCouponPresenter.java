/*
 * Loads the list returned by getTypeMyCouponsData for a caller-built RequestBody and forwards it
 * unchanged to onTypeMyCoupons.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.DiscountCouponContract;

import java.util.List;

import okhttp3.RequestBody;

public class DiscountCouponPresenter extends DiscountCouponContract.Presenter{

    @Override
    public void getTypeMyCoupons(RequestBody body) {
        mModel.getTypeMyCouponsData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<List<AllBean>>(mView) {
            @Override
            protected void _onNext(List<AllBean> allBeans) {
                mView.onTypeMyCoupons(allBeans);
            }

            // The error override is empty, so a failure makes no view call from this code.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
