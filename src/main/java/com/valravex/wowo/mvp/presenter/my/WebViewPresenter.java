/*
 * Sends a RequestBody built by the caller through the model's etTypeTextWeb and gives the
 * LoginBean reply to the inherited view through onTextWebResult. Each call makes one independent
 * subscription.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.WebViewContract;

import okhttp3.RequestBody;

public class WebViewPresenter extends WebViewContract.Presenter {

    @Override
    public void getTypeTextWeb(RequestBody body) {
        mModel.etTypeTextWeb(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {

                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTextWebResult(bean);
                    }

                    // The failure message is not used, so the view gets neither onTextWebResult
                    // nor a toast and keeps what it already shows.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
