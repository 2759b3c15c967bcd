/*
 * Loads goods for a listing view. getTypeShopSortGoods passes its RequestBody to
 * mModel.getShopSortGoodsData and binds the stream to mView with RxHelper.bindToLifecycle. It then
 * forwards the List of ShopBean to onTypeShopSortGoods with no filtering or sorting here.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopTypeContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShopTypePresenter  extends ShopTypeContract.Presenter{

    @Override
    public void getTypeShopSortGoods(RequestBody body) {
        mModel.getShopSortGoodsData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView) {
                    @Override
                    protected void _onNext(List<ShopBean> result) {
                        mView.onTypeShopSortGoods(result);
                    }

                    // Failures are dropped without any view call.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
