/*
 * Handles three calls. getlistpoho takes a field map plus several multipart parts and emits a
 * List<String>. getyjfk takes a RequestBody and emits an AllBean. getpoho takes a map plus one
 * part and emits a LoginBean. Each fetches ApiService from mRepositoryManager and composes
 * handleResult before io_main. Nothing here chains the upload calls into getyjfk, so a caller who
 * needs uploaded results inside the body must wait for the upload before building it.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.FeedBackContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    /**
     * Sends every part in list together with the text map in one getlistpoho call. The resulting
     * List<String> arrives as a single emission.
     */
    @Override
    public Observable<List<String>> getTypeCarPohoData(Map<String, String> map, List<MultipartBody.Part> list) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getlistpoho(map,list)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Forwards the body to getyjfk and returns the AllBean stream unsubscribed.
     */
    @Override
    public Observable<AllBean> getTypeFeedbackOkData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getyjfk(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Issues the same getpoho call as CardAddModel.CardAddPohoData: one file part plus a map, with
     * a LoginBean result.
     */
    @Override
    public Observable<LoginBean> updatePoto(Map<String, String> map, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpoho(map,file)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
