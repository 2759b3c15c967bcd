/*
 * Fetches a list of GroomBean items in the same way as ShopThereePresenter, but through
 * getShopGroomData. The body goes to the model, the stream is bound to mView with
 * RxHelper.bindToLifecycle, and the list reaches onTypeShopGroom unchanged.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.ShopTwoContract;

import java.util.List;

import okhttp3.RequestBody;

public class ShopTwoPresenter extends ShopTwoContract.Presenter{

    @Override
    public void getTypeShopGroom(RequestBody body) {
        mModel.getShopGroomData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<GroomBean>>(mView) {
                    @Override
                    protected void _onNext(List<GroomBean> result) {
                        mView.onTypeShopGroom(result);
                    }

                    // No view method is called when the request fails.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
