/*
 * Declares five requests for one screen. Four take a RequestBody: ds yields a single AllBean,
 * while the three mcsdesc variants (plain, bmy and ds) each yield a List<AllBean> to a callback of
 * their own. The fifth, updatePoto, sends a String map and one MultipartBody.Part and yields a
 * LoginBean.
 */
package com.valravex.wowo.mvp.contract.car;

import com.frame.zxmvp.base.BasePresenter;
import com.frame.zxmvp.base.IModel;
import com.frame.zxmvp.base.IView;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

public interface EvaluateContract {


    interface View extends IView {

        void onTypeds(AllBean bean);

        /**
         * onTypemcsdesc, onTypemcsdescbmy and onTypemcsdescds share the parameter type
         * List<AllBean>, so each result is told apart by its callback alone.
         */
        void onTypemcsdesc(List<AllBean> bean);

        void onTypemcsdescbmy(List<AllBean> bean);

        void onTypemcsdescds(List<AllBean> bean);

        void onPotoResult(LoginBean bean);
    }

    interface Model extends IModel {
        Observable<AllBean> getTypeds(RequestBody body);

        Observable<List<AllBean>> getTypemcsdescData(RequestBody body);

        Observable<List<AllBean>> getTypemcsdescDatabmy(RequestBody body);

        Observable<List<AllBean>> getTypemcsdescDatads(RequestBody body);

        Observable<LoginBean> updatePoto(Map<String, String> params, MultipartBody.Part pic);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * This is the only Presenter method whose parameter carries retrofit2's Body annotation.
         * The Model's getTypeds has no such annotation.
         */
        public abstract void getTypeds(@Body RequestBody body);

        public abstract void getTypemcsdesc(RequestBody body);

        public abstract void getTypemcsdescbmy(RequestBody body);

        public abstract void getTypemcsdescbds(RequestBody body);

        public abstract void updatePoto(Map<String, String> params, MultipartBody.Part pic);

    }
}
