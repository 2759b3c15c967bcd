/*
 * Fetches user data through mModel.getLoginData, binds the stream to mView, and passes the
 * resulting LoginBean to onTypeLogin.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.MyContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class MyPresenter extends MyContract.Presenter {
    @Override

    public void getTypeLoginOk(RequestBody requestBody) {

        mModel.getLoginData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeLogin(bean);
                    }

                    // On error only a ZXToastUtil toast appears and onTypeLogin is not called.
                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }


}
