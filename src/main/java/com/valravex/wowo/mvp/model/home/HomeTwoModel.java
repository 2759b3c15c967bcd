/*
 * Fetches a list of HomeBean from gethomebaaner, the same endpoint HomeModel uses for its banner
 * call.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.home.HomeTwoContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class HomeTwoModel extends BaseModel implements HomeTwoContract.Model {


    @Override
    public Observable<List<HomeBean>> getTypeBannergridData(RequestBody info) {
        // Only the RequestBody the caller passes distinguishes this call's results from
        // HomeModel.getTypeBannerData.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).gethomebaaner(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
