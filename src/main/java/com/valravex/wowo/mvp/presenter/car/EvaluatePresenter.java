package com.valravex.wowo.mvp.presenter.car;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.car.EvaluateContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Feeds an evaluation screen from five requests. Three each return a list of AllBean records, one
 * returns a single AllBean, and a multipart photo upload returns a LoginBean. Each method calls
 * one model method with its argument, applies the lifecycle transformer built from the view and
 * forwards the result to one view callback. The three list methods have the same shape but reach
 * different model methods and callbacks, so the view tells their results apart only by callback.
 * Only the upload reports failures, through the view's showToast.
 */
public class EvaluatePresenter extends EvaluateContract.Presenter {
    @Override
    public void getTypemcsdesc(RequestBody params) {
        mModel.getTypemcsdescData(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {
                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onTypemcsdesc(bean);
                    }

                    // No view callback runs on failure, so onTypemcsdesc fires only after a
                    // successful response.
                    @Override
                    protected void _onError(String message) {
                    }
                });

    }

    /**
     * Same flow as getTypemcsdesc but uses getTypemcsdescDatabmy and reports to onTypemcsdescbmy.
     */
    @Override
    public void getTypemcsdescbmy(RequestBody params) {
        mModel.getTypemcsdescDatabmy(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {
                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onTypemcsdescbmy(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
    /**
     * The public name ends in bds, but the model method and the callback end in ds, so searching
     * one name will not find the others.
     */
    @Override
    public void getTypemcsdescbds(RequestBody params) {
        mModel.getTypemcsdescDatads(params)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<AllBean>>(mView) {
                    @Override
                    protected void _onNext(List<AllBean> bean) {
                        mView.onTypemcsdescds(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
    /**
     * Returns a single AllBean instead of a list, unlike the three methods above, and reports it
     * to onTypeds.
     */
    @Override
    public void getTypeds(@Body RequestBody params) {
        mModel.getTypeds(params).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {
                    @Override
                    protected void _onNext(AllBean bean) {
                        mView.onTypeds(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }


    /**
     * The same upload flow as in CheckPresenter and CarOrderPresenter: a field map and one file
     * part go in, and a LoginBean comes out to onPotoResult.
     */
    @Override
    public void updatePoto(Map<String, String> params, MultipartBody.Part file) {
        mModel.updatePoto(params, file)
                .compose(RxHelper.<LoginBean>bindToLifecycle(mView))
                .subscribe(new RxSubscriber<LoginBean>(mView) {
                    @Override
                    protected void _onNext(LoginBean bean) {
                        mView.onPotoResult(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }
}
