/*
 * Fetches a list of ShopBean with the caller's RequestBody through getShopGroomData and passes it
 * unchanged to onTypeShopGroom on the inherited view. The request is tied to the view with
 * RxHelper.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.GoodsTabContract;

import java.util.List;

import okhttp3.RequestBody;

public class GoodsTabPresenter extends GoodsTabContract.Presenter{

    @Override
    public void getTypeShopGroom(RequestBody body) {
        mModel.getShopGroomData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView) {


                    @Override
                    protected void _onNext(List<ShopBean> shopBeans) {
                        mView.onTypeShopGroom(shopBeans);
                    }

                    // This body is empty, so a failed request produces no view callback and no
                    // toast, and the view keeps its current list.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
