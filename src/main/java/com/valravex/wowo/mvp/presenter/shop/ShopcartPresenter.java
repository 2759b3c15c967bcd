/*
 * Backs a cart view with two requests. getTypeShoppingTrolley loads the cart as a List of
 * TrolleyBean, and getTypeShopGoodsDel sends a deletion that returns an AllBean. Each passes its
 * RequestBody through mModel, binds the stream to mView with RxHelper.bindToLifecycle, and
 * forwards the result to a view callback. Errors go to mView.showToast rather than ZXToastUtil, so
 * the view decides how messages appear.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.TrolleyBean;
import com.valravex.wowo.mvp.contract.shop.ShopcartContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShopcartPresenter  extends ShopcartContract.Presenter{
    @Override
    public void getTypeShoppingTrolley(RequestBody body) {
        mModel.getTypeShoppingTrolleyData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<TrolleyBean>>(mView) {

                    @Override
                    protected void _onNext(List<TrolleyBean> result) {
                        mView.onTypeShoppingTrolleyResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeShopGoodsDel(RequestBody body) {
        mModel.getTypeShopGoodsDelData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {

                    @Override
                    protected void _onNext(AllBean result) {
                        mView.onTypeShopGoodsDelResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

}
