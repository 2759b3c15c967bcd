/*
 * Fetches the address list, sets a default address and deletes an address, each from a
 * caller-built RequestBody passed to the matching model method. Every result goes to its own view
 * callback once the stream, composed with RxHelper.bindToLifecycle and the view, emits.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AddressBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.AddressContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class AddressPresenter extends AddressContract.Presenter{

    @Override
    public void getTypeAddress(RequestBody body) {
        mModel.getTypeAddressData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<List<AddressBean>>(mView) {
            @Override
            protected void _onNext(List<AddressBean> addressBeans) {
                mView.onTypeAddress(addressBeans);
            }

            // This override is empty, so a failed list load shows no toast from this code, unlike
            // the default and delete calls below.
            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void getTypeAddressDefault(RequestBody body) {
        mModel.getTypeAddressDefaultData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<LoginBean>(mView) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.onTypeAddressDefault(loginBean);
            }

            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }

    /**
     * This follows the same pattern as setting the default. The LoginBean goes to
     * onTypeAddressDel, and the error message goes to a global ZXToastUtil toast rather than to a
     * view method.
     */
    @Override
    public void getTypeAddressDel(RequestBody body) {
        mModel.getTypeAddressDelData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<LoginBean>(mView) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.onTypeAddressDel(loginBean);
            }

            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }
}
