/*
 * Drives two independent main-screen requests, Appudapter and PopupWindow, each delivering an
 * AllBean to its own view callback. Both show errors with ZXToastUtil. Only the Appudapter request
 * also reacts to one specific server message by opening LoginActivity.
 */
package com.valravex.wowo.mvp.presenter;

import android.app.Activity;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.MainContract;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class MainPresenter extends MainContract.Presenter {


    @Override
    public void getTypeAppudapter(RequestBody requestBody) {
        // Each call subscribes anew, so calling it twice sends two requests and may deliver two
        // results to onTypeAppudapter.
        mModel.getTypeAppudapterData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean allBean) {
                        mView.onTypeAppudapter(allBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The toast is shown first, then the message is compared by exact string
                        // equality, so a message that differs in any character does not trigger
                        // the redirect.
                        ZXToastUtil.showToast(message);
                        // "decryption failed" from the server: send the user back to login
                        if (message.equals("解密失败")){
                            // mContext is cast to Activity, so this presenter must be attached
                            // with an Activity context or the cast throws ClassCastException.
                            LoginActivity.startAction((Activity) mContext,true);
                        }

                    }
                });
    }

    @Override
    public void getTypePopupWindow(RequestBody requestBody) {
        // Same shape as getTypeAppudapter, but errors only produce a toast and never redirect.
        mModel.getTypePopupWindowData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean allBean) {
                        mView.onTypePopupWindow(allBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
