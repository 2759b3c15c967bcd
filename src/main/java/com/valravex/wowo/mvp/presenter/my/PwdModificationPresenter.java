/*
 * Sends the password change request. getTypePwdModification forwards its RequestBody to mModel,
 * binds the stream to mView, and passes the LoginBean result to onTypePwdModificationResult.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.PwdModificationContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

/**
 * function:密码修改
 */
public class PwdModificationPresenter extends PwdModificationContract.Presenter {

    @Override
    public void getTypePwdModification(RequestBody requestBody) {
        mModel.getPwdModificationData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypePwdModificationResult(bean);
                    }

                    // A failure shows its message through ZXToastUtil and never reaches
                    // onTypePwdModificationResult.
                    @Override
                    protected void _onError(String message) {

                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
