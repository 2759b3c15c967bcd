/*
 * Sends a string map to the model's getTypeHtml and routes the resulting LoginBean to
 * onTypeHtmlResult. An error message goes to the view's own showToast.
 */
package com.valravex.wowo.mvp.presenter;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.HtmlContract;

import java.util.Map;

public class HtmlPresenter extends HtmlContract.Presenter {



    @Override
    public void getTypeHtml(Map<String,String> json) {
        // Unlike the other presenters here, the request is a Map rather than a RequestBody, and it
        // is passed to the model unchanged.
        mModel.getTypeHtml(json)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean  allBean) {
                        mView.onTypeHtmlResult(allBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }
}
