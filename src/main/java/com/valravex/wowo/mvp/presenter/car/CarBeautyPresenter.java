/*
 * Fetches one list of AllBean records from the model for a given request body and hands it to the
 * view through onAssignCarBeauty. The model call, the lifecycle transformer and the subscriber are
 * chained on each call, and no state is kept between calls.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.car.CarBeautyContract;

import java.util.List;

import okhttp3.RequestBody;

public class CarBeautyPresenter extends CarBeautyContract.Presenter {
    @Override
    public void getTypeAssignCarBeauty(RequestBody params) {
        // The model method runs again on every call, and nothing here cancels the stream from an
        // earlier call.
        mModel.getTypeAssignCarBeautyData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {
                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onAssignCarBeauty(bean);
                    }

                    // This override does nothing on failure, so the view gets no callback when the
                    // request fails.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
