/*
 * Sends two independent requests, each with a RequestBody built by the caller. getTypeBannerData
 * yields a list of HomeBean for onTypeBanner, and getShopSortData yields a list of ShopBean for
 * onTypeShopSort. Neither waits for the other, so the view may get the sort list before the banner
 * list. Both are bound to the view through RxHelper.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopOneContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShopOnePresenter extends ShopOneContract.Presenter{

    @Override
    public void getTypeBanner(RequestBody body) {
        mModel.getTypeBannerData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<HomeBean>>(mView){

                    @Override
                    protected void _onNext(List<HomeBean> homeBeans) {
                        mView.onTypeBanner(homeBeans);
                    }

                    // Both requests in this class drop their error message, so a failed banner or
                    // sort load leaves the view with no callback and no toast.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getTypeShopSortr(RequestBody body) {
        // This is the same pipeline as getTypeBanner, with a different model call, element type
        // and view callback.
        mModel.getShopSortData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView) {

                    @Override
                    protected void _onNext(List<ShopBean> shopBeans) {
                        mView.onTypeShopSort(shopBeans);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
