/*
 * Declares the platform-order contract: five Model calls that each take an OkHttp RequestBody and
 * return an RxJava Observable, five View callbacks, and five abstract Presenter methods that take
 * the same RequestBody. Three Model calls emit ShopBean and three callbacks accept it, so the type
 * alone does not show which callback a result belongs to, and only the names pair them.
 */
package com.valravex.wowo.mvp.contract.my;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopingBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/*
 *  平台订单
 * */
public interface GroupOrderContract {
    /**
     * Every call posts a JSON RequestBody; the list call and the order calls use different bean
     * types.
     */
    interface Model extends IModel {
     /**
      * Emits a list for onTypeOrder, while the other four calls each emit a single bean.
      */
     Observable<List<ShopingBean>>getTypeOrderdData(RequestBody postBodyJson);
      Observable<ShopBean>getTypeShopOrderDetailOkData(RequestBody postBodyJson);
      Observable<ShopBean>getTypeShopOrderDetailCleanData(RequestBody postBodyJson);
      /**
       * This is the only call here that emits OrderDetailsXRBean, so its result fits only
       * onOrderCause.
       */
      Observable<OrderDetailsXRBean>getTypeonOrderCauseData(RequestBody postBodyJson);
      Observable<ShopBean>getTypeReminderShipmentData(RequestBody postBodyJson);

    }

    interface View extends IView {
      //在此写View接口,可以用来规定View层应该有哪些能力
        void onTypeOrder(List<ShopingBean> IL);
        void onTypeShopOrderDetailOk(ShopBean IL);
        void onTypeShopOrderDetailClean(ShopBean IL);
        void onOrderCause(OrderDetailsXRBean IL);
        void onTypeReminderShipment(ShopBean IL);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract  void getTypeOrder(RequestBody postBodyJson);
        public abstract  void getTypeShopOrderDetailOk(RequestBody postBodyJson);
        public abstract  void getTypeShopOrderDetailCelan(RequestBody postBodyJson);
        public abstract  void getTypeOrderCause(RequestBody postBodyJson);
        public abstract  void getTypeReminderShipmen(RequestBody postBodyJson);
    }
}
