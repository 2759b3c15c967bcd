/*
 * Sends edit-address and add-address requests, each built by the caller as a RequestBody, through
 * the contract's model and passes the resulting LoginBean to the view. Both calls follow the same
 * path. The model returns a stream, RxHelper.bindToLifecycle is applied with the view, and an
 * RxSubscriber forwards success to a dedicated view callback. Failure messages are shown with the
 * global ZXToastUtil toast.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.AddressAddContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class AddressAddPresenter extends AddressAddContract.Presenter{

    @Override
    public void getTypeEditAddress(RequestBody body) {
        mModel.getTypeEditAddressData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<LoginBean>(mView) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.onTypeEditAddressResult(loginBean);
            }

            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }

    @Override
    public void getTypeAddAddress(RequestBody body) {
        mModel.getTypeAddAddressData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<LoginBean>(mView) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.onTypeAddAddressResult(loginBean);
            }

            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }
}
