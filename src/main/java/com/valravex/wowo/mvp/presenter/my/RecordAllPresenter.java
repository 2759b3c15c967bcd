/*
 * Fetches one JfBean through mModel.getTypeInntegralRecordData, binds it to mView through
 * RxHelper, and passes it to onTypeInntegralRecord.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.JfBean;
import com.valravex.wowo.mvp.contract.my.RecordAllContract;

import okhttp3.RequestBody;

/**
 * function:总积分
 *
 */
public class RecordAllPresenter extends RecordAllContract.Presenter {
    @Override
    public void getTypeInntegralRecord(RequestBody requestBody) {
        mModel.getTypeInntegralRecordData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<JfBean>(mView) {
                    @Override
                    protected void _onNext(JfBean bean) {
                        mView.onTypeInntegralRecord(bean);
                    }

                    // Failures produce no view callback from this presenter.
                    @Override
                    protected void _onError(String message) {

                    }
                });

    }


}
