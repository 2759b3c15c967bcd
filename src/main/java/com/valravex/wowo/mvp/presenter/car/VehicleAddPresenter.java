/*
 * Supports adding a vehicle with two requests. One loads a list of BrandBean entries through
 * getTypeBrandColorData for the view's onTypeBrandColor. The other submits the vehicle and passes
 * the LoginBean reply to onTypeVehicleAdd. The two calls are independent, and this class does not
 * make getVehicleAdd wait for getTypeBrandColor.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.car.VehicleAddContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class VehicleAddPresenter extends VehicleAddContract.Presenter {

    @Override
    public void getTypeBrandColor(RequestBody params) {
        mModel.getTypeBrandColorData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<BrandBean>>(mView) {
                    @Override
                    protected void _onNext(List<BrandBean> bean) {
                        mView.onTypeBrandColor(bean);
                    }

                    // A failed list load shows nothing, while a failed submit below shows a toast.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
    @Override
    public void getVehicleAdd(RequestBody params) {
        mModel.getVehicleAddData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onTypeVehicleAdd(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The toast comes from the static ZXToastUtil, not from the view, so no
                        // view method is called on failure.
                        ZXToastUtil.showToast(message);
                    }
                });
    }


}
