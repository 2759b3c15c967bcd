/*
 * Declares one request that sends a RequestBody and yields a list of CardBean, the element type
 * BankCardContract's card list also uses, for the view's onTypeBankList.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.CardBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface BankContract {
     interface Model extends IModel {
         Observable<List<CardBean>> getTypeBankListData(RequestBody body);
    }

    interface View extends IView {
         void onTypeBankList(List<CardBean> bean);
   }

    abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTypeBankList(RequestBody body);

    }
}
