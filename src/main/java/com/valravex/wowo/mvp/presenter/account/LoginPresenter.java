/*
 * Sends the login RequestBody to the model and delivers the LoginBean to onTypeLoginResult. Errors
 * go to ZXToastUtil, not to the view.
 */
package com.valravex.wowo.mvp.presenter.account;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.account.LoginContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class LoginPresenter extends LoginContract.Presenter {


    @Override
    public void getTypeLogin(RequestBody requestBody) {
        mModel.getTypeLoginData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean  allBean) {
                        mView.onTypeLoginResult(allBean);
                    }

                    // The toast bypasses mView, so the view gets no error callback and cannot rely
                    // on one to reset its state.
                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
