/*
 * Sends one request through mModel.getTypeLoginData, binds it to mView through RxHelper, and
 * passes the single LoginBean it receives to onTypeLoginResult.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.IntegralContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

/**
 * function:新的积分兑换商品
 */
public class IntegralPresenter extends IntegralContract.Presenter {


    @Override
    public void getTypeLogin(RequestBody requestBody) {

        mModel.getTypeLoginData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeLoginResult(bean);
                    }

                    // Unlike the empty error handlers in the order presenters, this one shows the
                    // failure message as a toast through ZXToastUtil rather than through the view.
                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });


    }

}
