/*
 * Presenter for the vehicle screen, with three methods that each pass a request body to the
 * matching model call, compose the stream with RxHelper.bindToLifecycle for the view, and
 * subscribe through an RxSubscriber built on that view. The vehicle request delivers a list of
 * BrandBean to onVehiclen. The delete and modification requests each deliver a LoginBean to their
 * own view callback. The presenter uses the inherited mModel and mView, keeps no other state and
 * needs no call order.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.car.VehicleInfoContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class VehicleInfoPresenter extends VehicleInfoContract.Presenter{

    /**
     * Fetches the vehicle list, and only a successful result reaches the view.
     */
    @Override
    public void getTypeVehiclen(RequestBody requestBody) {
        mModel.getTypeVehiclenData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<BrandBean>>(mView) {

                    @Override
                    protected void _onNext(List<BrandBean> bean) {
                        mView.onVehiclen(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Delete and modification both show a failure message as a toast instead of calling back the
     * view.
     */
    @Override
    public void getTypeVehiclenDel(RequestBody requestBody) {
        mModel.getTypeVehiclenDelData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {

                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onVehiclenDel(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeVehiclenModification(RequestBody requestBody) {
        mModel.getTypeVehiclenModificationData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {

                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onVehiclenModification(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
