/*
 * Loads the top-up records. getTypeInntegralRecord forwards its RequestBody to mModel, binds the
 * stream to mView, and passes the resulting List of AllBean to onTypeInntegralRecord.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.TopUprecordContract;

import java.util.List;

import okhttp3.RequestBody;

/**
 * function:充值记录
 */
public class TopUprecordPresenter extends TopUprecordContract.Presenter {
    @Override
    public void getTypeInntegralRecord(RequestBody requestBody) {
        // This uses the same method names as RecordAllPresenter, but here the model emits a List
        // of AllBean rather than one JfBean, so the two contracts' models and views are separate.
        mModel.getTypeInntegralRecordData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {
                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onTypeInntegralRecord(bean);
                    }
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
