/*
 * Fetches a list of GroomBean records through getShopHotData and hands it to the view's
 * onTypeShopHot, keeping no state between calls.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.car.UserOrderContract;

import java.util.List;

import okhttp3.RequestBody;

public class UserOrderPresenter extends UserOrderContract.Presenter {

    @Override
    public void getTypeShopHot(RequestBody params) {
        mModel.getShopHotData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<GroomBean>>(mView) {
                    @Override
                    protected void _onNext(List<GroomBean> bean) {
                        mView.onTypeShopHot(bean);
                    }

                    // Failures reach the view through no callback here, so only a successful
                    // response calls onTypeShopHot.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }


}
