/*
 * Calls the model's getShopHotData with the caller's RequestBody, typed here as a list of
 * GroomBean, and forwards that list unchanged to the view's onTypeShopHot. The subscription is
 * bound through RxHelper.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.MoreRecommendContract;

import java.util.List;

import okhttp3.RequestBody;

public class MoreRecommendPresenter extends MoreRecommendContract.Presenter{

    @Override
    public void getTypeShopHot(RequestBody body) {
        mModel.getShopHotData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<GroomBean>>(mView) {


                    @Override
                    protected void _onNext(List<GroomBean> groomBeans) {
                        mView.onTypeShopHot(groomBeans);
                    }

                    // The error message goes unused; on failure the view receives no onTypeShopHot
                    // call and no toast.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
