/*
 * Loads the merchant spending records. getTypeShopExpense forwards its RequestBody to mModel,
 * binds the stream to mView, and passes the whole List of OrderBean to onTypeShopExpense.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.mvp.contract.my.ShopxpenseContract;

import java.util.List;

import okhttp3.RequestBody;

/**
 * function:商户消费记录
 *
 */
public class ShopxpensePresenter extends ShopxpenseContract.Presenter {


    @Override
    public void getTypeShopExpense(RequestBody requestBody) {
        mModel.getTypeShopExpenseData(requestBody).compose(RxHelper.bindToLifecycle(mView))
                .subscribe(new RxSubscriber<List<OrderBean>>(mView) {
                    @Override
                    protected void _onNext(List<OrderBean> bean) {
                        mView.onTypeShopExpense(bean);
                    }

                    // On error nothing reaches the view from here, so the view keeps whatever list
                    // it already shows.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
