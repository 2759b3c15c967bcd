/*
 * Makes two separate requests, each with a RequestBody built by the caller and each yielding one
 * ShopBean. getTypeShoporderinfo feeds onTypeShoporderinfo, and getTypeShoporderaddress feeds
 * onTypeShoporderaddressinfo. The two subscriptions are independent, so their replies can arrive
 * in either order. Both show a ZXToastUtil toast on failure and then call no view method.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.SaleShopOrderContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class SaleShopOrderPresenter extends SaleShopOrderContract.Presenter{

    @Override
    public void getTypeShoporderinfo(RequestBody body) {
        // The order info request is bound to the view through RxHelper before subscribe, like
        // every request in these presenters.
        mModel.getTypeShoporderinfoData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean bean) {
                        mView.onTypeShoporderinfo(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeShoporderaddress(RequestBody body) {
        // The reply type is the same as for the order info request, but it goes to a different
        // view callback. That callback is how the view tells an address reply from an order reply.
        mModel.getTypeShoporderaddressData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean bean) {
                        mView.onTypeShoporderaddressinfo(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
