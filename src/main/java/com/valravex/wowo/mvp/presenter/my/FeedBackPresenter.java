/*
 * Handles three requests: a multi-file upload that returns a list of strings, a text submission
 * that returns an AllBean, and a single-file upload that returns a LoginBean. The uploads pass
 * form fields as a map and files as multipart parts, and each result reaches its own view
 * callback. Both uploads report errors through the view's showToast, while the text submission
 * uses the global ZXToastUtil.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.FeedBackContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresenter extends FeedBackContract.Presenter{

    @Override
    public void getCarPoho(Map<String,String> body, List<MultipartBody.Part> file) {
        // The List<String> response is forwarded unchanged to onCarPohoResult, so the view
        // receives whatever strings the server returns for the uploaded parts.
        mModel.getTypeCarPohoData(body, file).compose(RxHelper.<List<String>>bindToLifecycle(mView)).subscribe(new RxSubscriber<List<String>>(mView) {
            @Override
            protected void _onNext(List<String> strings) {
                    mView.onCarPohoResult(strings);
            }

            @Override
            protected void _onError(String message) {
                mView.showToast(message);
            }
        });
    }

    @Override
    public void getTypeFeedbackOk(RequestBody body) {

        mModel.getTypeFeedbackOkData(body).compose(RxHelper.<AllBean>bindToLifecycle(mView)).subscribe(new RxSubscriber<AllBean>(mView) {
            @Override
            protected void _onNext(AllBean allBean) {
                mView.onTypeFeedbackOk(allBean);
            }

            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }

    @Override
    public void updatePoto(Map<String,String> params,MultipartBody.Part file) {
        // Unlike getCarPoho, this sends exactly one file part, and the LoginBean response is
        // passed to onPotoResult.
        mModel.updatePoto(params,file).compose(RxHelper.<LoginBean>bindToLifecycle(mView)).subscribe(new RxSubscriber<LoginBean>(mView) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.onPotoResult(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showToast(message);
            }
        });
    }
}
