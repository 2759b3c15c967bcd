/*
 * Fetches a list of ShopBean with the caller's RequestBody through getShopHotData and hands it
 * unchanged to onTypeShopHot on the inherited view. The request is bound to the view through
 * RxHelper.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.GoodsTabHotContract;

import java.util.List;

import okhttp3.RequestBody;

public class GoodsTabHotPresenter extends GoodsTabHotContract.Presenter{

    @Override
    public void getTypeShopHot(RequestBody body) {
        mModel.getShopHotData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView) {

                    @Override
                    protected void _onNext(List<ShopBean> shopBeans) {
                        mView.onTypeShopHot(shopBeans);
                    }

                    // The failure message is dropped, so when the request fails the view gets
                    // neither a callback nor a toast.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
