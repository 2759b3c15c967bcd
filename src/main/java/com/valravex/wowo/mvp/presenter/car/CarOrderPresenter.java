/*
 * Drives an order form with six requests: price data as a HeadlineBean, a site lookup as an
 * AllBean, a multipart photo upload, a list of AllBean records, a ShopBean price result and a list
 * of BrandBean records. Every method calls one model method and passes the stream through
 * RxHelper.bindToLifecycle with the view. It then subscribes an RxSubscriber that calls one
 * matching view method on success. Four methods show errors with ZXToastUtil, the upload uses the
 * view's showToast, and getTypeVehiclen shows nothing.
 */
package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.car.CarOrderContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CarOrderPresenter extends CarOrderContract.Presenter {

    @Override
    public void getTypeCarPicel(RequestBody params) {
        mModel.getCarPiceDate(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<HeadlineBean>(mView) {
                    @Override
                    protected void _onNext(HeadlineBean bean) {
                        mView.onCarPice(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message goes through the static ZXToastUtil, so this error path
                        // never calls into mView.
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void getDituSite(RequestBody params) {
        mModel.getDituSiteDate(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean bean) {
                        mView.onDituSite(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Takes the form fields as a map plus a single file part for a multipart upload, and hands
     * both to the model as they are.
     */
    @Override
    public void updatePoto(Map<String, String> params, MultipartBody.Part file) {
        // The explicit type witness sets the transformer's type to LoginBean instead of leaving it
        // to inference, matching the subscriber below.
        mModel.updatePoto(params, file)
                .compose(RxHelper.<LoginBean>bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onPotoResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike the other handlers in this class, the upload error goes to the
                        // view's own showToast.
                        mView.showToast(message);
                    }
                });
    }
    /**
     * The result list goes to onMansionListResult as one batch. Failures appear only as a toast
     * and reach no view method.
     */
    @Override
    public void getMansionList(RequestBody params) {
        mModel.getMansionListDate(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {
                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onMansionListResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    /**
     * PayPresenter.getTypeCarPrice has the same body: the same model method name, the ShopBean
     * type and the onTypeCarPrcie callback.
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

    @Override
    public void getTypeVehiclen(RequestBody params) {
        // Returns BrandBean entries, the same element type CarBrandPresenter uses for brands and
        // models, and reports them to onVehiclen.
        mModel.getTypeVehiclenData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<BrandBean>>(mView) {
                    @Override
                    protected void _onNext(List<BrandBean> bean) {
                        mView.onVehiclen(bean);

                    }

                    // This is the one request in this class whose failure shows no message and
                    // calls no view method.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

}
