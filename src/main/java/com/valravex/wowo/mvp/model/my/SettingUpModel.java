/*
 * Combines four requests: getTypeuser, getTypeusermodification twice, and the getpoho upload. Each
 * gets ApiService from mRepositoryManager, forwards its arguments unchanged and chains
 * RxHelper.handleResult before RxSchedulers.io_main. Nothing is stored between calls, so results
 * always come straight from the server's response.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.SettingUpContract;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class SettingUpModel extends BaseModel implements SettingUpContract.Model {

    @Override
    public Observable<LoginBean> getUserData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTypeuser(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * getUpdateOkData below makes the identical getTypeusermodification call, so the two differ
     * only in what the caller puts in the body.
     */
    @Override
    public Observable<LoginBean> getUserModification(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTypeusermodification(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    /**
     * This is the same getpoho endpoint JoinUsModel uses for both of its uploads. The params and
     * the file part are sent as given.
     */
    @Override
    public Observable<LoginBean> updatePoto(Map<String, String> params, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpoho(params, file)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LoginBean> getUpdateOkData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTypeusermodification(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
