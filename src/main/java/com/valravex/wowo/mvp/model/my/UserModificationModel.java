/*
 * Sends the caller's RequestBody to getTypeusermodification and yields a LoginBean observable
 * after RxHelper.handleResult and then RxSchedulers.io_main.
 */
package com.valravex.wowo.mvp.model.my;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.UserModificationContract;

import okhttp3.RequestBody;

import rx.Observable;

public class UserModificationModel extends BaseModel implements UserModificationContract.Model {

    /**
     * SettingUpModel calls the same endpoint from getUserModification and getUpdateOkData, so any
     * change to it affects all three methods.
     */
    @Override
    public Observable<LoginBean> getUserModificationData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTypeusermodification(body)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
