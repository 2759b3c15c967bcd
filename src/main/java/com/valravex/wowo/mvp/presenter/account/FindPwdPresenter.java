/*
 * Backs the FindPwd view with three requests. getTypeFindCode and getTypeRegisterCodeyy yield
 * AllBean, and getTypeFindPwd yields LoginBean. Each one subscribes to the matching model
 * Observable with the lifecycle binding for mView and forwards the bean to its own view callback.
 * Any error is shown through mView.showToast. The methods share no state, so the view decides the
 * order of calls.
 */
package com.valravex.wowo.mvp.presenter.account;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.account.FindPwdContract;

import okhttp3.RequestBody;

public class FindPwdPresenter extends FindPwdContract.Presenter {



    @Override
    public void getTypeFindCode(RequestBody requestBody) {
        // The RequestBody passes to the model untouched; building its content is left to the
        // caller.
        mModel.getTypeFindCode(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean  allBean) {
                        mView.onTypeFindCodeResult(allBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeFindPwd(RequestBody requestBody) {
        // Unlike the two code requests, this result is a LoginBean, delivered to
        // onTypeFindPwdResult.
        mModel.getTypeFindPwd(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean  allBean) {
                        mView.onTypeFindPwdResult(allBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeRegisterCodeyy(RequestBody requestBody) {
        // Same model method and callback names as RegisterPresenter.getTypeRegisterCodeyy, but
        // bound to FindPwdContract's model and view.
        mModel.getTypeRegisterCodeyy(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean  allBean) {
                        mView.onTypeRegisterCodeyyResult(allBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }
}
