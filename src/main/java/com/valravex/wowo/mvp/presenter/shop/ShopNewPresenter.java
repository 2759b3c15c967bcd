/*
 * Requests a list of ShopBean through getShopNewGoodsData with the caller's RequestBody and hands
 * it unchanged to onTypeShopNewGoods on the inherited view. The subscription is tied to the view
 * through RxHelper.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopNewContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShopNewPresenter extends ShopNewContract.Presenter{

    @Override
    public void getTypeShopNewGoods(RequestBody body) {
        mModel.getShopNewGoodsData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView){


                    @Override
                    protected void _onNext(List<ShopBean> shopBeans) {
                        mView.onTypeShopNewGoods(shopBeans);
                    }

                    // The failure message is dropped here, so the view is not told the request
                    // failed.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
