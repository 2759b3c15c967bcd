/*
 * Requests banner-grid data through the model and hands each HomeBean to the view's
 * onTypeBannergrid. The subscription is composed with RxHelper.bindToLifecycle for mView before
 * subscribing.
 */
package com.valravex.wowo.mvp.presenter;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.ActivityGoContract;

import okhttp3.RequestBody;

public class ActivityGoPresenter extends ActivityGoContract.Presenter {



    @Override
    public void getTypeBannergrid(RequestBody requestBody) {
        mModel.getTypeBannergridData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<HomeBean>(mView) {
                    @Override
                    protected void _onNext(HomeBean  allBean) {
                        mView.onTypeBannergrid(allBean);
                    }

                    // The error branch takes no action, so on failure the view gets neither a
                    // callback nor a toast.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
