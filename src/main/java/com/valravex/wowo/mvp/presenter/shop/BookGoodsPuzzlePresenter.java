/*
 * Runs three independent requests, each with a RequestBody built by the caller. They fetch a
 * GoodsDetailsBean, a list of SpecBean and a list of PtuanYshouBean. Each method subscribes on its
 * own, so the replies can arrive in any order, and the view must not expect one callback before
 * another. All three use the same lifecycle binding through RxHelper, and all three report
 * failures through the static ZXToastUtil rather than the view.
 */
package com.valravex.wowo.mvp.presenter.shop;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.mvp.contract.shop.BookGoodsPuzzleContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class BookGoodsPuzzlePresenter extends BookGoodsPuzzleContract.Presenter{

    @Override
    public void getTypeShopGoodsYs(RequestBody body) {
        // The details come from getTypeShopGoodsYsData and go to the view's onTypeShopGoodsYs
        // unchanged.
        mModel.getTypeShopGoodsYsData(body)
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

    @Override
    public void getTypeshopspec(RequestBody body) {
        // This has the same shape as getTypeShopGoodsYs but carries a list. Whatever list the
        // model emits, even an empty one, goes to onTypeShopSpec as it is.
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

    @Override
    public void getTypeshoplistuser(RequestBody body) {
       // The list of PtuanYshouBean goes straight to onTypeShopListUser, with no filtering or
       // sorting here.
       mModel.getTypeShopListUserData(body)
               .compose(RxHelper.bindToLifecycle(mView))
               .subscribe(new RxSubscriber<List<PtuanYshouBean>>(mView) {
                   @Override
                   protected void _onNext(List<PtuanYshouBean> ptuanYshouBeans) {
                       mView.onTypeShopListUser(ptuanYshouBeans);
                   }

                   @Override
                   protected void _onError(String message) {

                       // As with the other two requests, a failure only shows a toast, so the
                       // view's current list stays as it was.
                       ZXToastUtil.showToast(message);
                   }
               });

    }


}
