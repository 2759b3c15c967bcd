/*
 * Requests the full goods list with a RequestBody built by the caller and passes the list of
 * ShopBean unchanged to onTypeShopAllGoods. Each call subscribes anew, so repeated calls each send
 * their own request.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopAllContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class ShopAllPresenter extends ShopAllContract.Presenter{

    @Override
    public void getTypeShopAllGoods(RequestBody body) {
        mModel.getShopAllGoodsData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<ShopBean>>(mView){

                    @Override
                    protected void _onNext(List<ShopBean> shopBeans) {
                        mView.onTypeShopAllGoods(shopBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Several other list presenters in this package ignore errors, but this
                        // one shows the failure message with ZXToastUtil. The view itself is still
                        // not called.
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
