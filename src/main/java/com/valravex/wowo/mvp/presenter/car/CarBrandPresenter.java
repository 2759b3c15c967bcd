/*
 * Loads brand data through two requests of the same shape. One returns a list of BrandBean for
 * brands and goes to onTypeBrand. The other returns a list of BrandBean for models and goes to
 * onTypeBrandModel. The two methods share only the inherited model and view. Neither calls the
 * other, so the caller decides the order.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.mvp.contract.car.CarBrandContract;

import java.util.List;

import okhttp3.RequestBody;

public class CarBrandPresenter extends CarBrandContract.Presenter {
    @Override
    public void getTypeBrand(RequestBody params) {
        mModel.getTypeBrandData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<BrandBean>>(mView) {
                    @Override
                    protected void _onNext(List<BrandBean> bean) {
                        mView.onTypeBrand(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * The element type is the same as in getTypeBrand, so the view can tell the two results apart
     * only by which callback fires.
     */
    @Override
    public void getTypeBrandModel(RequestBody params) {
        mModel.getTypeBrandModelData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<BrandBean>>(mView) {
                    @Override
                    protected void _onNext(List<BrandBean> bean) {
                        mView.onTypeBrandModel(bean);
                    }

                    // As in getTypeBrand, a failure reaches neither view callback.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

}
