/*
 * Requests a list of DiscoverBean items through getTypeDiscoverSortData and passes the list
 * unchanged to onTypeDiscoverSort.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.DiscoverBean;
import com.valravex.wowo.mvp.contract.my.DiscoverContract;

import java.util.List;

import okhttp3.RequestBody;

public class DiscoverPresenter extends DiscoverContract.Presenter{

    @Override
    public void getTypeDiscoverSort(RequestBody body) {
        mModel.getTypeDiscoverSortData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<List<DiscoverBean>>(mView) {
            @Override
            protected void _onNext(List<DiscoverBean> discoverBeans) {
                mView.onTypeDiscoverSort(discoverBeans);
            }

            // Nothing is done on error, and _onNext does not run for a failed stream, so
            // onTypeDiscoverSort is not called when the request fails.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
