/*
 * Requests the bank list from the model with a caller-built RequestBody and passes the returned
 * CardBean list unchanged to onTypeBankList.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.mvp.contract.my.BankContract;

import java.util.List;

import okhttp3.RequestBody;

public class BankPresenter extends BankContract.Presenter{

    @Override
    public void getTypeBankList(RequestBody body) {
        mModel.getTypeBankListData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<List<CardBean>>(mView) {
            @Override
            protected void _onNext(List<CardBean> cardBeans) {
                mView.onTypeBankList(cardBeans);
            }

            // No handling is added here, so this override makes no call on the view when the
            // request fails.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
