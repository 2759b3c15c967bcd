/*
 * Handles personal settings with four independent requests: reading the user, sending a change,
 * uploading a picture as a multipart part with string fields, and a further update request. Each
 * method forwards its inputs to mModel, binds the stream through RxHelper with mView, and routes
 * the single LoginBean to its own view callback. Every error handler shows a message, but through
 * two different routes, and no state is shared between the calls.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.SettingUpContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * function:个人设置
 */
public class SettingUpPresenter extends SettingUpContract.Presenter {
    @Override
    public void getTypeUser(RequestBody requestBody) {
        mModel.getUserData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeUserResult(bean);
                    }
                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void getUserModification(RequestBody requestBody) {

        // The model method has the same name as this presenter method, but it returns a stream of
        // LoginBean, which is then sent to onUserModificationResult.
        mModel.getUserModification(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onUserModificationResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);

                    }
                });
    }


    @Override
    public void updatePoto(Map<String, String> parmas, MultipartBody.Part file) {

        mModel.updatePoto(parmas, file).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onPotoUpdateResult(bean);
                    }
                    // The picture upload reports errors through mView.showToast, while the other
                    // three methods use ZXToastUtil, so the view can control how upload errors
                    // appear.
                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeUpdateOk(RequestBody requestBody) {
        // Sends the LoginBean result to onTypeUpdateOk, separate from the onUserModificationResult
        // callback used by getUserModification.
        mModel.getUpdateOkData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                            mView.onTypeUpdateOk(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
