/*
 * Supports two calls. The first sends a RequestBody to getaddcard. The second uploads a form map
 * plus one multipart file through getpoho. Both return LoginBean streams that are composed with
 * handleResult and then io_main, and both stay unsubscribed until the caller subscribes.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.CardAddContract;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CardAddModel extends BaseModel implements CardAddContract.Model {
    /**
     * Forwards the body to getaddcard. No field checks happen here, so the caller must assemble a
     * complete body.
     */
    @Override
    public Observable<LoginBean> getTypeCardAddData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getaddcard(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the text fields in map together with the single file part to getpoho.
     * FeedBackModel.updatePoto issues the identical call.
     */
    @Override
    public Observable<LoginBean> CardAddPohoData(Map<String, String> map, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpoho(map, file)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
