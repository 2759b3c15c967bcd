/*
 * Fetches a list of ShopBean through getShopSortGoodsData with the caller's RequestBody and passes
 * it unchanged to onTypeShopSortGoods on the inherited view. The request is bound to the view
 * through RxHelper.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopGoodsContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShopGoodsPresenter extends ShopGoodsContract.Presenter {

    @Override
    public void getTypeShopSortGoods(RequestBody body) {
        mModel.getShopSortGoodsData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView) {

                    @Override
                    protected void _onNext(List<ShopBean> shopBeans) {

                        mView.onTypeShopSortGoods(shopBeans);
                    }

                    // The message is not used; on failure the view receives neither
                    // onTypeShopSortGoods nor a toast.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
