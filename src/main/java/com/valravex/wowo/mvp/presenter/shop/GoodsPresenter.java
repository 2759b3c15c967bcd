/*
 * Loads one goods detail record and its spec list through the inherited model. Each uses its own
 * subscription and a RequestBody built by the caller. The two results reach the view separately
 * through onTypeShopGoodsDetails and onTypeShopSpec, in whatever order the requests finish. Either
 * failure shows a toast through ZXToastUtil and calls no view method.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.mvp.contract.shop.GoodsContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class GoodsPresenter extends GoodsContract.Presenter{

    @Override
    public void getTypeShopGoodsDetails(RequestBody body) {
        // The RxHelper lifecycle transformer is composed before subscribe so it wraps the entire
        // details request.
        mModel.getTypeShopGoodsDetailsData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<GoodsDetailsBean>(mView) {
                    @Override
                    protected void _onNext(GoodsDetailsBean bean) {
                        mView.onTypeShopGoodsDetails(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void getTypeshopspec(RequestBody body) {
        // This request is independent of getTypeShopGoodsDetails: neither waits for the other, so
        // the spec list may reach the view before the details do.
        mModel.getTypeShopSpecData(body)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<SpecBean>>(mView){

                    @Override
                    protected void _onNext(List<SpecBean> specBean) {
                        mView.onTypeShopSpec(specBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });

    }
}
