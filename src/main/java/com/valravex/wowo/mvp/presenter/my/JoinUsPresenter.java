/*
 * Drives the join-us screen with four independent requests: one loads a List of BrandBean, one
 * submits a RequestBody, and two each upload one multipart file together with a map of string
 * fields. Every method forwards its inputs untouched to mModel, binds the stream through RxHelper
 * with mView, and sends the single result to its own view callback. No state is kept between
 * calls, so this class does not enforce any order between the uploads and the submit.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.JoinUsContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JoinUsPresenter extends JoinUsContract.Presenter {


    @Override
    public void getJoinUsType(RequestBody requestBody) {
        mModel.getJoinUsTypeData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<BrandBean>>(mView) {
                    @Override
                    protected void _onNext(List<BrandBean> bean) {
                        mView.onTypeJoinUsType(bean);
                    }

                    // A failure to load the list is silent, while failures of the submit and of
                    // both uploads show their message.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void getJoinUsOK(RequestBody requestBody) {
        mModel.getJoinUsOkData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeJoinUsOk(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeJoinUsPoto(Map<String, String> parmas, MultipartBody.Part file) {
        // The two upload methods differ only in their model call and view callback (JoinUsPotoData
        // with onJoinUsPotoResult, JoinUsPotoFanData with onJoinUsPotoFanResult), so a result from
        // one upload is never delivered as the other.
        mModel.JoinUsPotoData(parmas, file).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onJoinUsPotoResult(bean);
                    }

                    // Upload errors go to mView.showToast rather than ZXToastUtil, leaving it to
                    // the view how the message appears.
                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeJoinUsPotoFan(Map<String, String> parmas, MultipartBody.Part file) {
        mModel.JoinUsPotoFanData(parmas, file).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onJoinUsPotoFanResult(bean);
                    }
                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);

                    }
                });

    }
}
