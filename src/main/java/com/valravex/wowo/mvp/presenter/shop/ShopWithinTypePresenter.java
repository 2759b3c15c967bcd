/*
 * Loads goods through getShopSortWithinGoodsData, the same flow as ShopTypePresenter but with its
 * own model method and the onTypeShopWithinSortGoods callback. The RequestBody goes to the model,
 * the stream is bound to mView with RxHelper.bindToLifecycle, and the List of ShopBean is passed
 * on as returned.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopWithinTypeContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShopWithinTypePresenter  extends ShopWithinTypeContract.Presenter{
    @Override
    public void getTypeShopSortWithinGoods(RequestBody body) {
        mModel.getShopSortWithinGoodsData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView) {
                    @Override
                    protected void _onNext(List<ShopBean> result) {
                        mView.onTypeShopWithinSortGoods(result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }
}
