/*
 * Fetches a list of ShopBean through getShopHomeGoodsData with a RequestBody built by the caller
 * and forwards it as it is to the view's onTypeShopHomeGoods. The request is bound through
 * RxHelper.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopHomeContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShopHomePresenter extends ShopHomeContract.Presenter{

    @Override
    public void getTypeShopHomeGoods(RequestBody body) {
        mModel.getShopHomeGoodsData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView) {

                    @Override
                    protected void _onNext(List<ShopBean> shopBeans) {
                        mView.onTypeShopHomeGoods(shopBeans);
                    }

                    // With this body empty, a failed request leaves the view without any callback
                    // or message.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
