/*
 * Submits a new card from a RequestBody and uploads a card photo as multipart form fields plus one
 * file part. Each call returns its LoginBean to its own view callback.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.CardAddContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CardAddPresenter extends CardAddContract.Presenter{

    @Override
    public void getTypeCardAdd(RequestBody body) {
        mModel.getTypeCardAddData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<LoginBean>(mView) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.onTypeCardAddResult(loginBean);
            }

            // Errors here go to the global ZXToastUtil toast, while the photo upload below reports
            // through the view's own showToast.
            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }

    @Override
    public void getTypeCardAddPoho(Map<String,String> body, MultipartBody.Part file) {

        // The explicit <LoginBean> type argument on bindToLifecycle matches the subscriber's type.
        // The body map supplies the text fields, and file is the single image part.
        mModel.CardAddPohoData(body, file).compose(RxHelper.<LoginBean>bindToLifecycle(mView)).subscribe(new RxSubscriber<LoginBean>(mView) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.onCardAddPotoResult(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showToast(message);
            }
        });


    }
}
