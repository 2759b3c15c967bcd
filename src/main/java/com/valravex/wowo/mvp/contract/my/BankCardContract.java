/*
 * Declares a request that yields a list of CardBean and a delete request that yields a LoginBean,
 * both sending a RequestBody, with one view callback for each result.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.bean.LoginBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface BankCardContract {
     interface Model extends IModel {
         Observable<List<CardBean>> getTypeCardData(RequestBody body);
         Observable<LoginBean> getTypeCardDelData(RequestBody body);
    }

    interface View extends IView {
         void onTypeCard(List<CardBean> bean);
         void onCardDel(LoginBean bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeCard(RequestBody body);
    /**
     * Pairs with getTypeCardDelData in the model and with onCardDel in the view.
     */
    public abstract void getTypeCardDel(RequestBody body);

    }
}
