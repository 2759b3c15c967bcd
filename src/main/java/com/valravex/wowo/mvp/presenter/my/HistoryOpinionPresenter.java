/*
 * Loads the feedback history. getTypeHistoryFeedback hands its RequestBody unchanged to mModel,
 * binds the stream to mView through RxHelper, and delivers the whole List of AllBean to
 * onTypeHistoryFeedback.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.HistoryOpinionContract;

import java.util.List;

import okhttp3.RequestBody;

/**
 * function:历史反馈意见
 */
public class HistoryOpinionPresenter extends HistoryOpinionContract.Presenter {
    @Override
    public void getTypeHistoryFeedback(RequestBody requestBody) {
        mModel.getTypeHistoryFeedbackData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {
                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onTypeHistoryFeedback(bean);
                    }

                    // No view callback runs on error here; any error handling is what RxSubscriber
                    // itself does with the mView it was given.
                    @Override
                    protected void _onError(String message) {

                    }
                });

    }
}
