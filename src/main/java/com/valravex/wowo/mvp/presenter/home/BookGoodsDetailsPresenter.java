/*
 * Loads a goods detail page and the specification options for those goods. Both methods forward a
 * request body to the model and compose the stream with RxHelper.bindToLifecycle for the view.
 * Each hands a successful result to its own view callback, and a failure on either call shows the
 * error message as a toast. The two requests share no state, so the view may issue them in any
 * order.
 */
package com.valravex.wowo.mvp.presenter.home;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.mvp.contract.home.BookGoodsDetailsContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class BookGoodsDetailsPresenter extends BookGoodsDetailsContract.Presenter {

    @Override
    public void getTypeShopGoodsYs(RequestBody requestBody) {
        mModel.getTypeShopGoodsYsData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<GoodsDetailsBean>(mView) {
                    @Override
                    protected void _onNext(GoodsDetailsBean bean) {
                        mView.onTypeShopGoodsYs(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    /**
     * The spec options arrive as a List of SpecBean and go to onTypeShopSpec.
     */
    @Override
    public void getTypeshopspec(RequestBody requestBody) {
        mModel.getTypeShopSpecData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<SpecBean>>(mView) {
                    @Override
                    protected void _onNext(List<SpecBean> bean) {
                        mView.onTypeShopSpec(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }


}
