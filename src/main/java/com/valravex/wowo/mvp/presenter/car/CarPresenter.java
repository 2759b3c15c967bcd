/*
 * Requests a list of HeadlineBean items for a request body and gives it to the view through
 * onTypeHeadline. Any error message is shown with the view's showToast.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.mvp.contract.car.CarContract;

import java.util.List;

import okhttp3.RequestBody;

public class CarPresenter extends CarContract.Presenter {
    @Override
    public void getTypeHeadline(RequestBody params) {
        mModel.getTypeHeadlineData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<HeadlineBean>>(mView) {
                    @Override
                    protected void _onNext(List<HeadlineBean> bean) {
                        mView.onTypeHeadline(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The handler receives only a message string, so the view shows text and
                        // never sees the underlying exception.
                        mView.showToast(message);
                    }
                });
    }
}
