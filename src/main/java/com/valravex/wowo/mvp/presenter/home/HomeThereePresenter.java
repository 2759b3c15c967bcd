/*
 * Loads recommended shops: getTypeRecommendShop forwards the request body to the model and
 * composes the stream with RxHelper.bindToLifecycle for mView. It then passes the RecommenBean
 * list to onTypeRecommendShop.
 */
package com.valravex.wowo.mvp.presenter.home;

import android.util.Log;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.RecommenBean;
import com.valravex.wowo.mvp.contract.home.HomeThereeContract;

import java.util.List;

import okhttp3.RequestBody;

public class HomeThereePresenter extends HomeThereeContract.Presenter {




    @Override
    public void getTypeRecommendShop(RequestBody requestBody) {
        mModel.getTypeRecommendShopData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<RecommenBean>>(mView) {

                    @Override
                    protected void _onNext(List<RecommenBean> bean) {
                        mView.onTypeRecommendShop(bean);
                    }

                    // Failures are written to the Android log under the tag "error" and are not
                    // shown to the user.
                    @Override
                    protected void _onError(String message) {
                        Log.e("error",message);
                    }
                });
    }

}
