/*
 * Loads a HomeBean for the shop view. getTypeBanner passes its RequestBody to
 * mModel.getTypeBannerData and binds the stream to mView via RxHelper.bindToLifecycle. It then
 * forwards the result unchanged to onTypeBanner.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.shop.ShoppingContract;

import okhttp3.RequestBody;

public class ShoppingPresenter extends ShoppingContract.Presenter{
    @Override
    public void getTypeBanner(RequestBody body) {
        mModel.getTypeBannerData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<HomeBean>(mView) {

                    @Override
                    protected void _onNext(HomeBean result) {
                        mView.onTypeBanner(result);
                    }

                    // A failure makes no call on the view.
                    @Override
                    protected void _onError(String message) {

                    }
                });

    }
}
