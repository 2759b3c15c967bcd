/*
 * Loads the details of one shop: getTypeShopinfo sends the request body to the model and composes
 * the stream with RxHelper.bindToLifecycle for mView. It then hands the single ShopBean to
 * onTypeShopinfo.
 */
package com.valravex.wowo.mvp.presenter.home;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.home.ShopDetailsContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class ShopDetailsPresenter extends ShopDetailsContract.Presenter {


    @Override
    public void getTypeShopinfo(RequestBody requestBody) {
        mModel.getTypeShopinfoData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean bean) {
                        mView.onTypeShopinfo(bean);
                    }

                    // A failed request shows its message as a toast, and the view gets no
                    // callback.
                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
