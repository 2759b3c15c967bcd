/*
 * Fetches a list of GroomBean items for a shop page. getTypeShopHot sends its RequestBody to
 * mModel.getShopHotData and binds the stream to mView via RxHelper.bindToLifecycle. It then passes
 * the whole list unchanged to onTypeShopHot.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.ShopThereeContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShopThereePresenter extends ShopThereeContract.Presenter{
    @Override
    public void getTypeShopHot(RequestBody body) {
        mModel.getShopHotData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<GroomBean>>(mView) {

                    @Override
                    protected void _onNext(List<GroomBean> result) {
                        mView.onTypeShopHot(result);
                    }

                    // The handler is empty, so a failed request makes no view call and the view
                    // keeps whatever it showed before.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
