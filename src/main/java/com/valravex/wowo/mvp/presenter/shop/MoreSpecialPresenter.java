/*
 * Calls the model's getShopGroomData with a RequestBody built by the caller, typed here as a list
 * of GroomBean, and hands the list as it is to the view's onTypeShopGroom. The subscription is
 * bound through RxHelper.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.MoreSpecialContract;

import java.util.List;

import okhttp3.RequestBody;

public class MoreSpecialPresenter extends MoreSpecialContract.Presenter {

    @Override
    public void getTypeShopGroom(RequestBody body) {
        mModel.getShopGroomData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<GroomBean>>(mView) {


                    @Override
                    protected void _onNext(List<GroomBean> groomBeans) {
                        mView.onTypeShopGroom(groomBeans);
                    }

                    // Nothing happens on failure: the message is ignored and the view is not
                    // called.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
