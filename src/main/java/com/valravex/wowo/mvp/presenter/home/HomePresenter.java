/*
 * Fetches the banner entries for the home screen: getTypeBanner sends a request body through the
 * model and composes the stream with RxHelper.bindToLifecycle for the view. On success it passes
 * the HomeBean list to onTypeBanner.
 */
package com.valravex.wowo.mvp.presenter.home;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.home.HomeContract;

import java.util.List;

import okhttp3.RequestBody;

public class HomePresenter extends HomeContract.Presenter {



    @Override
    public void getTypeBanner(RequestBody requestBody) {
        mModel.getTypeBannerData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<HomeBean>>(mView) {

                    // The list goes to the view exactly as received, with no filtering.
                    @Override
                    protected void _onNext(List<HomeBean> bean) {
                        mView.onTypeBanner(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
