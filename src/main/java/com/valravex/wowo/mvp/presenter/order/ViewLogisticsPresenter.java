/*
 * Fetches a KdBean for the caller's RequestBody through the inherited model and passes it
 * unchanged to the view's onTypLogisticsResult callback. The request is bound to the view through
 * RxHelper.
 */
package com.valravex.wowo.mvp.presenter.order;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.KdBean;
import com.valravex.wowo.mvp.contract.order.ViewLogisticsContract;

import okhttp3.RequestBody;

public class ViewLogisticsPresenter extends ViewLogisticsContract.Presenter {

    @Override
    public void getTypeLogistics(RequestBody body) {
        mModel.getTypeLogisticsData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<KdBean>(mView) {
                    @Override
                    protected void _onNext(KdBean bean) {
                        mView.onTypLogisticsResult(bean);
                    }

                    // The error message is not used, so on failure the view receives no callback
                    // and shows no message.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
