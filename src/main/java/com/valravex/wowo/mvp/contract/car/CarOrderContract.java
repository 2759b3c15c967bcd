/*
 * Declares six requests for one screen, and each has a Presenter entry point, a Model call that
 * returns an rx Observable, and a View callback that takes the emitted type. Five of them take an
 * okhttp RequestBody. The Poto upload instead takes a string map plus one MultipartBody.Part, so
 * it is the only call here that is built as a multipart request.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.ShopBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 车辆下单contract
 *
 */
public interface CarOrderContract {


    interface View extends IView {

        void onVehiclen(List<BrandBean> bean);

        void onCarPice(HeadlineBean bean);

        /**
         * Takes ShopBean, which is the type the Model's getTypeCarPrcieData emits. PayContract
         * declares this callback and that Model method with identical signatures.
         */
        void onTypeCarPrcie(ShopBean bean);


        void onPotoResult(LoginBean bean);

        /**
         * Receives a whole List<AllBean>, while onDituSite receives a single AllBean.
         */
        void onMansionListResult(List<AllBean> bean);

        void onDituSite(AllBean bean);

    }

    interface Model extends IModel {
        Observable<List<BrandBean>> getTypeVehiclenData(RequestBody body);

        Observable<HeadlineBean> getCarPiceDate(RequestBody body);

        Observable<ShopBean> getTypeCarPrcieData(RequestBody body);


        /**
         * Each entry in params is a String-to-String text field sent next to the single file part.
         * CheckContract and EvaluateContract declare the same signature.
         */
        Observable<LoginBean> updatePoto(Map<String, String> params, MultipartBody.Part pic);

        Observable<List<AllBean>> getMansionListDate(RequestBody body);

        Observable<AllBean> getDituSiteDate(RequestBody body);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTypeVehiclen(RequestBody body);

        public abstract void getTypeCarPicel(RequestBody body);

        public abstract void getTypeCarPrice(RequestBody body);


        public abstract void updatePoto(Map<String, String> params, MultipartBody.Part pic);

        public abstract void getMansionList(RequestBody body);

        public abstract void getDituSite(RequestBody body);
    }
}
