/*
 * Two independent requests feed this tab: a request body fetches the ShopBean list through
 * getShopSortData, and a string map fetches the HeadlineBean list. Each stream is composed with
 * RxHelper.bindToLifecycle for mView and subscribed with an RxSubscriber on the same view. On
 * success the whole list goes to onTypeShopSort or onTypeHeadline.
 */
package com.valravex.wowo.mvp.presenter.home;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.home.HomeOneContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Presenter for the shop list and the headlines on this home tab; each list is handed to the view
 * as it arrives.
 */
public class HomeOnePresenter extends HomeOneContract.Presenter {


    /**
     * The contract method is spelled getTypeShopSortr while the model call is getShopSortData, so
     * callers must use the contract's spelling.
     */
    @Override
    public void getTypeShopSortr(RequestBody requestBody) {
        mModel.getShopSortData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView) {
                    @Override
                    protected void _onNext(List<ShopBean> bean) {
                        mView.onTypeShopSort(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Unlike the shop list, headlines take their parameters as a Map rather than a RequestBody.
     */
    @Override
    public void getTypeHeadline(Map<String, String> map) {
        mModel.getTypeHeadlineData(map)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<HeadlineBean>>(mView) {
                    @Override
                    protected void _onNext(List<HeadlineBean> bean) {
                        mView.onTypeHeadline(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
