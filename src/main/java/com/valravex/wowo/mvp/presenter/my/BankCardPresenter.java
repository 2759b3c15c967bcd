/*
 * Loads the card list and deletes a card, each by passing a caller-built RequestBody to the model
 * and subscribing with an RxSubscriber built on the view. The list goes to onTypeCard, and the
 * delete result goes to onCardDel.
 */
package com.valravex.wowo.mvp.presenter.my;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.BankCardContract;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class BankCardPresenter extends BankCardContract.Presenter{

    @Override
    public void getTypeCard(RequestBody body) {
        mModel.getTypeCardData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<List<CardBean>>(mView) {
            @Override
            protected void _onNext(List<CardBean> cardBeans) {
                mView.onTypeCard(cardBeans);
            }

            // This override is empty, so a failed list request shows no toast from this presenter,
            // unlike a failed delete.
            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void getTypeCardDel(RequestBody body) {
        mModel.getTypeCardDelData(body).compose(RxHelper.bindToLifecycle(mView)).subscribe(new RxSubscriber<LoginBean>(mView) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.onCardDel(loginBean);
            }

            @Override
            protected void _onError(String message) {
                ZXToastUtil.showToast(message);
            }
        });
    }
}
