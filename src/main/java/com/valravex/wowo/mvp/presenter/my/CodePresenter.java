/*
 * Sends two requests, each from a caller-built RequestBody, and passes each AllBean response to a
 * separate view callback. Both report errors through the view's own showToast, not through the
 * ZXToastUtil calls used by several other presenters here.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.CodeContract;

import okhttp3.RequestBody;

public class CodePresenter extends CodeContract.Presenter{

    @Override
    public void getTypeFindCode(RequestBody body) {
        mModel.getTypeFindCode(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<AllBean>(mView) {
            @Override
            protected void _onNext(AllBean allBean) {
                mView.onTypeFindCodeResult(allBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showToast(message);
            }
        });
    }

    /**
     * This uses the same flow as the lookup above, but the result goes to
     * onTypeRegisterCodeyyResult, so the view can tell which request answered.
     */
    @Override
    public void getTypeRegisterCodeyy(RequestBody body) {
        mModel.getTypeRegisterCodeyy(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<AllBean>(mView) {
            @Override
            protected void _onNext(AllBean allBean) {
                mView.onTypeRegisterCodeyyResult(allBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showToast(message);
            }
        });
    }
}
