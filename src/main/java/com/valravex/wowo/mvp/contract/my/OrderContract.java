/*
 * Declares a three-call contract in which each call takes a RequestBody. The calls emit a list of
 * OrderBean, an OrderDetailsXRBean and an AllBean, and each of these is the parameter type of one
 * View callback. The Presenter's three abstract methods take the same RequestBody as the matching
 * Model calls.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/*
 *   订单
 * */
public interface OrderContract {
    interface Model extends IModel {
     /**
      * Has the same name and argument as GroupOrderContract's list call, but emits OrderBean
      * rather than ShopingBean.
      */
     Observable<List<OrderBean>>getTypeOrderdData(RequestBody postBodyJson);
       Observable<OrderDetailsXRBean>getTypeonOrderCauseData(RequestBody postBodyJson);
        Observable<AllBean>getTypeCleanOrderData(RequestBody postBodyJson);

    }

    interface View extends IView {
      //在此写View接口,可以用来规定View层应该有哪些能力
        void onTypeOrder(List<OrderBean> IL);
        void onOrderCause(OrderDetailsXRBean IL);
        void onTypeCleanOrder(AllBean IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeOrder(RequestBody postBodyJson);
      public abstract  void getTypeOrderCause(RequestBody postBodyJson);
      public abstract  void getTypeCleanOrder(RequestBody postBodyJson);
    }
}
