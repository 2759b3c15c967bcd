/*
 * Loads two goods lists of the same PtuanYshouBean type from separate model calls, named ys and
 * pt. Each method sends its request body, composes the stream with RxHelper.bindToLifecycle for
 * mView, and routes the result to its own view callback. The view can therefore tell the two lists
 * apart by which callback fires.
 */
package com.valravex.wowo.mvp.presenter.home;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.mvp.contract.home.HomeleftContract;

import java.util.List;

import okhttp3.RequestBody;

public class HomeleftPresenter extends HomeleftContract.Presenter {


    /**
     * The ys list goes only to onTypeShopgoodslistys.
     */
    @Override
    public void getTypeshopgoodsyslist(RequestBody requestBody) {
        mModel.getTypeShopgoodslistysData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<PtuanYshouBean>>(mView) {

                    @Override
                    protected void _onNext(List<PtuanYshouBean> bean) {
                        mView.onTypeShopgoodslistys(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Same shape as the ys request; only the model call and the view callback differ.
     */
    @Override
    public void getTypeshopgoodsptlist(RequestBody requestBody) {
        mModel.getTypeShopgoodslistptData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<PtuanYshouBean>>(mView) {

                    @Override
                    protected void _onNext(List<PtuanYshouBean> bean) {
                        mView.onTypeShopgoodslistpt(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
