/*
 * Submits a caller-built RequestBody to the model's getCdkOkData and passes the AllBean response
 * unchanged to onTypeCdkOkResult.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.my.CdkConversionContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class CdkConversionPresenter extends CdkConversionContract.Presenter{


    @Override
    public void getTypeCdkOk(RequestBody body) {
        mModel.getCdkOkData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<AllBean>(mView) {
            @Override
            protected void _onNext(AllBean allBean) {
                mView.onTypeCdkOkResult(allBean);
            }

            // Failure messages go to ZXToastUtil rather than to a view method, so the view itself
            // is not told that the request failed.
            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }
}
