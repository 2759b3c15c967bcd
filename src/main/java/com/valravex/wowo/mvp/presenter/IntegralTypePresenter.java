/*
 * Runs a login request through the model and passes the LoginBean to onTypeLoginResult. Any
 * failure message is shown with ZXToastUtil rather than through the view.
 */
package com.valravex.wowo.mvp.presenter;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.IntegralTypeContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class IntegralTypePresenter extends IntegralTypeContract.Presenter {


    @Override
    public void getTypeLogin(RequestBody requestBody) {
        // Same flow as LoginPresenter.getTypeLogin; the lifecycle binding is composed before
        // subscribe, so the request is tied to mView.
        mModel.getTypeLoginData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean allBean) {
                        mView.onTypeLoginResult(allBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
