/*
 * Sends a RequestBody built by the caller through the inherited model and reports the LoginBean
 * reply to the inherited view. The caller must encode the body; this class only wires the result
 * and error callbacks. Each call to getTypeUserModification starts its own request.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.UserModificationContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class UserModificationPresenter extends UserModificationContract.Presenter{

    @Override
    public void getTypeUserModification(RequestBody body) {
        // The model's method here is getUserModificationData. It is composed with the RxHelper
        // lifecycle transformer before subscribe, so the transformer applies to the full chain.
        mModel.getUserModificationData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {

                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeUserModificationResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures are shown with the static ZXToastUtil, not through the view, so
                        // no view callback runs when the request fails.
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
