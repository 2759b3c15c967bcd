/*
 * Drives the message screen with three independent requests, each taking a request body. Two of
 * them fetch lists of AllBean through getTypeMsgListData and getTypeXtMsgListData and deliver them
 * to separate view callbacks. The third sends getTypeupdatestatusData and reports its single
 * AllBean to onTypeupdatestatusResult. Every stream is composed with RxHelper.bindToLifecycle for
 * mView and subscribed through an RxSubscriber on that view.
 */
package com.valravex.wowo.mvp.presenter.home;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.home.MessageContract;

import java.util.List;

import okhttp3.RequestBody;

public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void getTypeMsgList(RequestBody requestBody) {
        mModel.getTypeMsgListData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {

                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onTypeMsgListResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Same flow as getTypeMsgList but for the Xt list, so its results go to onTypeXtMsgListResult
     * and never mix with the other list.
     */
    @Override
    public void getTypeXtMsgList(RequestBody requestBody) {
        mModel.getTypeXtMsgListData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {

                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onTypeXtMsgListResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * This call reports a single AllBean rather than a list.
     */
    @Override
    public void getupdatestatus(RequestBody requestBody) {
        mModel.getTypeupdatestatusData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {

                    @Override
                    protected void _onNext(AllBean bean) {
                        mView.onTypeupdatestatusResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
