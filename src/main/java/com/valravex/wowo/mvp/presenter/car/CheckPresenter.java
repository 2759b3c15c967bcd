/*
 * Sends two check requests and a photo upload, each returning a LoginBean that goes to a separate
 * view callback. getCheckOrder and getOrderCheck have the same shape but call different model
 * methods and view methods, so which result the view gets depends only on which method was called.
 * The upload takes a field map and one multipart file part. It is the only one of the three that
 * shows an error, through the view's showToast.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.car.CheckContract;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CheckPresenter extends CheckContract.Presenter {


    @Override
    public void getCheckOrder(RequestBody params) {
        mModel.getTypeCheckData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeCheckResult(bean);
                    }

                    // A failed check request gets no callback from this override, so a screen
                    // waiting on onTypeCheckResult is never told.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Despite the similar name, this calls getTypeOrderCheckData and reports to
     * onTypeOrderCheckResult, not to the handlers used by getCheckOrder.
     */
    @Override
    public void getOrderCheck(RequestBody params) {
        mModel.getTypeOrderCheckData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeOrderCheckResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }


    @Override
    public void updatePoto(Map<String, String> params, MultipartBody.Part file) {
        // The explicit LoginBean type witness keeps the transformer's type the same as the
        // subscriber's.
        mModel.updatePoto(params, file)
                .compose(RxHelper.<LoginBean>bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onPotoResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }
}
