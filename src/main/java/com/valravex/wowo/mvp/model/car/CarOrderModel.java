/*
 * Gathers six requests for CarOrderContract: getcarpaypirce, getmyarchives, getpoho, getcarpice,
 * getmansionlist and getditu_site. All but the upload take a RequestBody, while updatePoto sends a
 * string map plus a multipart part. Each result goes through handleResult and then io_main, and
 * the class keeps no fields, so the calls are independent.
 */
package com.valravex.wowo.mvp.model.car;

import com.frame.zxmvp.base.BaseModel;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.car.CarOrderContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CarOrderModel extends BaseModel implements CarOrderContract.Model {



    @Override
    public Observable<ShopBean> getTypeCarPrcieData(RequestBody params) {
        // Same endpoint and return type as PayModel.getTypeCarPrcieData, so the two stay in step
        // only if they are edited together.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarpaypirce(params)
                .compose(RxHelper.<ShopBean>handleResult())
                .compose(RxSchedulers.<ShopBean>io_main());
    }



    @Override
    public Observable<List<BrandBean>> getTypeVehiclenData(RequestBody params) {
        // getmyarchives returns BrandBean items, the same bean type that the brand and colour
        // lookups use elsewhere.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getmyarchives(params)
                .compose(RxHelper.<List<BrandBean>>handleResult())
                .compose(RxSchedulers.<List<BrandBean>>io_main());
    }



    @Override
    public Observable<LoginBean> updatePoto(Map<String, String> map, MultipartBody.Part body) {
        // The map and the file part go straight to getpoho; CheckModel and EvaluateModel forward
        // the same pair to the same endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getpoho(map, body)
                .compose(RxHelper.<LoginBean>handleResult())
                .compose(RxSchedulers.<LoginBean>io_main());
    }

    @Override
    public Observable<HeadlineBean> getCarPiceDate(RequestBody params) {
        // Despite the similar name, getcarpice returns a HeadlineBean while getcarpaypirce above
        // returns a ShopBean, so the two results are not interchangeable.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getcarpice(params)
                .compose(RxHelper.<HeadlineBean>handleResult())
                .compose(RxSchedulers.<HeadlineBean>io_main());
    }

    @Override
    public Observable<List<AllBean>> getMansionListDate(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getmansionlist(params)
                .compose(RxHelper.<List<AllBean>>handleResult())
                .compose(RxSchedulers.<List<AllBean>>io_main());
    }

    @Override
    public Observable<AllBean> getDituSiteDate(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getditu_site(params)
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main());
    }
}
