/*
 * Runs a payment screen's requests: a status query returning AllBean, two PayBean requests, two
 * PayxBean requests and a ShopBean price lookup. The PayBean and PayxBean methods come in pairs,
 * one plain and one ending in cx. Each has its own model method and view callback, so the view
 * learns which variant answered only from the callback. Every method forwards its request body to
 * one model method, applies the lifecycle transformer and hands the parsed result to one view
 * method. Only the status query and the price lookup show errors, as ZXToastUtil toasts.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.car.PayContract;
import com.zx.zxutils.util.ZXToastUtil;

import okhttp3.RequestBody;

public class PayPresenter extends PayContract.Presenter {


    @Override
    public void getTypePayStatus(RequestBody params) {
        mModel.getTypePayStatusData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean bean) {
                        mView.onTypePayStatus(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The toast uses the static ZXToastUtil, so it is shown even though no
                        // view method is called.
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Despite the status name, this calls getTypePayData and reports a PayBean to onTypePayType.
     */
    @Override
    public void getTypeRPayStatus(RequestBody params) {
        mModel.getTypePayData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayBean>(mView) {
                    @Override
                    protected void _onNext(PayBean bean) {
                        mView.onTypePayType(bean);
                    }

                    // A failed request gets no callback, so onTypePayType runs only on success.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Same pattern as getTypeRPayStatus, but the result type is PayxBean and the callback is
     * onTypePayWxType.
     */
    @Override
    public void getTypeRPayWxStatus(RequestBody params) {
        mModel.getTypePayWxData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayxBean>(mView) {
                    @Override
                    protected void _onNext(PayxBean bean) {
                        mView.onTypePayWxType(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * The cx counterpart of getTypeRPayStatus, with its own model method getTypePayDatacx and
     * callback onTypePayTypecx.
     */
    @Override
    public void getTypeRPayStatuscx(RequestBody params) {
        mModel.getTypePayDatacx(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayBean>(mView) {
                    @Override
                    protected void _onNext(PayBean bean) {
                        mView.onTypePayTypecx(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * The cx counterpart of getTypeRPayWxStatus. A PayxBean from getTypePayWxDatacx goes to
     * onTypePayWxTypecx.
     */
    @Override
    public void getTypeRPayWxStatuscx(RequestBody params) {
        mModel.getTypePayWxDatacx(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<PayxBean>(mView) {
                    @Override
                    protected void _onNext(PayxBean bean) {
                        mView.onTypePayWxTypecx(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * CarOrderPresenter.getTypeCarPrice has the same body: the same model method name, the
     * ShopBean type and the onTypeCarPrcie callback.
     */
    @Override
    public void getTypeCarPrice(RequestBody params) {
        mModel.getTypeCarPrcieData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<ShopBean>(mView) {
                    @Override
                    protected void _onNext(ShopBean bean) {
                        mView.onTypeCarPrcie(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
}
