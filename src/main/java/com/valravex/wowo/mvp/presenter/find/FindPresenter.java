/*
 * Loads the discover list for the find screen and sends like requests for its entries. The list
 * call takes a request body and hands the DiscoverBean list to onTypeDiscoverList. The like call
 * takes a string map and reports only failures, through the view's own showToast.
 */
package com.valravex.wowo.mvp.presenter.find;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.DiscoverBean;
import com.valravex.wowo.mvp.contract.find.FindContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FindPresenter extends FindContract.Presenter {


    @Override
    public void getTypeDiscoverList(RequestBody requestBody) {
        mModel.getTypeDiscoverListData(requestBody)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<DiscoverBean>>(mView) {

                    @Override
                    protected void _onNext(List<DiscoverBean> bean) {
                        mView.onTypeDiscoverList(bean);

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * The like parameters travel as a map. A successful AllBean is not passed to the view, so a
     * failure toast is the only feedback from this call.
     */
    @Override
    public void getTypeGood(Map<String, String> map) {
        mModel.getTypeGoodData(map)
                .compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<AllBean>(mView) {

                    // The list has already shown the like ("+1").
                    @Override
                    protected void _onNext(AllBean bean) {
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showToast(message);
                    }
                });
    }
}
