package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.car.MotorcycleContract;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Fetches a list of AllBean records for a request body through getTypeAssignMototcycleData and
 * passes it to the view's onAssignMototcycle, keeping no state between calls.
 */
public class MotorcyclePresenter extends MotorcycleContract.Presenter {

    @Override
    public void getTypeAssignMototcycle(RequestBody params) {
        mModel.getTypeAssignMototcycleData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {
                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onAssignMototcycle(bean);
                    }

                    // Errors are not passed to the view here, so onAssignMototcycle runs only
                    // after a successful response.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
