/*
 * Loads order information and an order address for an order view. Each method sends its
 * RequestBody through mModel and binds the stream to mView with RxHelper.bindToLifecycle. It then
 * passes the ShopBean result to its own view callback. The two requests are independent and share
 * no state. A failure shows the error message as a toast through ZXToastUtil and calls no view
 * method.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopOrderContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class ShopOrderPresenter extends ShopOrderContract.Presenter{
    @Override
    public void getTypeShoporderinfo(RequestBody body) {
        mModel.getTypeShoporderinfoData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {

                    @Override
                    protected void _onNext(ShopBean result) {
                        mView.onTypeShoporderinfo(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });

    }




    @Override
    public void getTypeShoporderaddress(RequestBody body) {
        // Follows the same flow as getTypeShoporderinfo, but the reply goes to
        // onTypeShoporderaddressinfo, so the view can tell the two ShopBean replies apart by
        // callback rather than by content.
        mModel.getTypeShoporderaddressData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {

                    @Override
                    protected void _onNext(ShopBean result) {
                        mView.onTypeShoporderaddressinfo(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
