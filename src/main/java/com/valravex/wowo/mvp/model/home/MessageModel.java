/*
 * Wraps three ApiService calls: two return lists of AllBean from getmymsg and getxtmsg, and one
 * returns a single AllBean from getupdatastautaus. Each builds its Observable the same way,
 * requesting the service from mRepositoryManager and applying handleResult before io_main.
 */
package com.valravex.wowo.mvp.model.home;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.mvp.contract.home.MessageContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class MessageModel extends BaseModel implements MessageContract.Model {


    @Override
    public Observable<List<AllBean>> getTypeMsgListData(RequestBody info) {
        // The list comes from getmymsg; the body the caller builds decides which records are
        // returned.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getmymsg(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<AllBean>> getTypeXtMsgListData(RequestBody info) {
        // Same element type and chain as the call above, but from the getxtmsg endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getxtmsg(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AllBean> getTypeupdatestatusData(RequestBody info) {
        // Emits one AllBean rather than a list, so callers read this request's outcome from that
        // single bean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getupdatastautaus(info)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
