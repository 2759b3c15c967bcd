/*
 * Fetches the grid of banner entries for this tab: getTypeBannergrid sends a request body to the
 * model and composes the stream with RxHelper.bindToLifecycle for mView. On success it hands the
 * HomeBean list to onTypeBannergrid.
 */
package com.valravex.wowo.mvp.presenter.home;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.home.HomeTwoContract;

import java.util.List;

import okhttp3.RequestBody;

public class HomeTwoPresenter extends HomeTwoContract.Presenter {


    @Override
    public void getTypeBannergrid(RequestBody requestBody) {
        mModel.getTypeBannergridData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<HomeBean>>(mView) {

                    // Uses the same HomeBean type as the home banner list.
                    @Override
                    protected void _onNext(List<HomeBean> bean) {
                        mView.onTypeBannergrid(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


}
