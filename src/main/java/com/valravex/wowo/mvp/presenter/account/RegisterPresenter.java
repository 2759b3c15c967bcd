/*
 * Backs the Register view with three requests that follow one pattern. Each calls the model with
 * the RequestBody, binds the Observable to mView's lifecycle, forwards the result to its matching
 * onType...Result callback and shows errors through mView.showToast. The two code requests yield
 * AllBean, while getTypeRegister yields LoginBean. Nothing is stored between calls, so each call
 * sends a fresh request.
 */
package com.valravex.wowo.mvp.presenter.account;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.account.RegisterContract;

import okhttp3.RequestBody;

public class RegisterPresenter extends RegisterContract.Presenter {




    @Override
    public void getTypeRegisterCode(RequestBody requestBody) {
        // Each call subscribes anew, so two calls in a row send two requests and deliver two
        // results to onTypeRegisterCodeResult.
        mModel.getTypeRegisterCode(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean  allBean) {
                        mView.onTypeRegisterCodeResult(allBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeRegisterCodeyy(RequestBody requestBody) {
        // Differs from getTypeRegisterCode only in the model method and the view callback it
        // targets.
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

    @Override
    public void getTypeRegister(RequestBody requestBody) {
        // The LoginBean is passed straight to onTypeRegisterResult, and the presenter keeps no
        // copy.
        mModel.getTypeRegister(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean  allBean) {
                        mView.onTypeRegisterResult(allBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }
}
