/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation whose methods
 * each send one POST and emit the server's reply, converted by the registered converter into
 * BaseRespose wrapping the declared bean or list. Relative paths are resolved against whatever
 * base URL the Retrofit instance is built with. The two multipart upload methods carry absolute
 * URLs that bypass that base URL. Most calls send a caller-built RequestBody as the raw body;
 * those taking a QueryMap put each map entry into the query string instead. The interface holds no
 * state of its own.
 */
package com.valravex.wowo.api.service;

import com.frame.zxmvp.basebean.BaseRespose;
import com.valravex.wowo.bean.ActivityBean;
import com.valravex.wowo.bean.AddressBean;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.bean.DiscoverBean;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.IntegralBean;
import com.valravex.wowo.bean.JfBean;
import com.valravex.wowo.bean.KdBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PaymentBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.bean.RecommenBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopDetailBean;
import com.valravex.wowo.bean.ShopingBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.bean.TrolleyBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Several server paths are declared more than once with different response types, so the same
 * reply is converted into whichever bean the chosen method names. For example,
 * order/CarPlaceAnOrder maps to PayBean, ShopBean and PayxBean, and Shop_Ping/ShopUnifyPay also
 * maps to all three, so a caller must pick the method whose bean matches the fields it reads.
 * user/GetUserDefaultAddress is reachable both with a body and with query parameters. Every method
 * returns an RxJava 1 Observable, so Retrofit needs an RxJava call adapter registered; with that
 * adapter the request is sent when the Observable is subscribed.
 */
public interface ApiService {

    /**
     * 常规登录
     */
    @POST("index/login")
    Observable<BaseRespose<LoginBean>> getTypeLogin(
            @Body RequestBody routeBean);
    /**
     * 获取用户信息
     *
     */
    @POST("user/getuserinfo")
    Observable<BaseRespose<LoginBean>> getTypeuser(
            @Body RequestBody typeRegisted);
    /**
     * 编辑用户信息
     *
     */
    @POST("user/editUserData")
    Observable<BaseRespose<LoginBean>> getTypeusermodification(
            @Body RequestBody typeRegisted);

    /**
     * 预售
     */
    @POST("shop/AdvanceSleGoods")
    Observable<BaseRespose<List<PtuanYshouBean>>> get_shop_ys_goods(
            @Body RequestBody routeBean);

    /**
     * 添加银行卡
     *
     */
    @POST("user/AddBank")
    Observable<BaseRespose<LoginBean>> getaddcard(
            @Body RequestBody typeRegisted);

    /**
     * 添加收货地址
     *
     */
    @POST("user/addAddress")
    Observable<BaseRespose<LoginBean>> getaddressadd(
            @Body RequestBody typeRegisted);

    /**
     * 默认地址
     *
     */
    @POST("user/defaultAddress")
    Observable<BaseRespose<LoginBean>> getaddressdefault(
            @Body RequestBody typeRegisted);


    /**
     * 收货地址修改
     *
     */
    @POST("user/EditAddress")
    Observable<BaseRespose<LoginBean>> getaddressdeit(
            @Body RequestBody typeRegisted);

    /**
     * 删除收货地址
     *
     */
    @POST("user/delAddress")
    Observable<BaseRespose<LoginBean>> getaddressdel(
            @Body RequestBody typeRegisted);

    /**
     * 所有支出消费日志
     *
     */
    @POST("user/ConsumeLog")
    Observable<BaseRespose<List<OrderBean>>> getallexpense(
            @Body RequestBody typeRegisted);
    /**
     * 获取支付方式
     */
    @POST("api/index/get_app_pay")
    Observable<BaseRespose<List<PaymentBean>>> getapppay(@QueryMap Map<String, String> map);

    /**
     * APP更新
     *
     */
    @POST("index/appupdate")
    Observable<BaseRespose<AllBean>> getappudapter(
            @Body RequestBody typeRegisted);

    /**
     * 添加档案
     *
     */
    @POST("user/addArchives")
    Observable<BaseRespose<LoginBean>> getarchivesadd(
            @Body RequestBody typeRegisted);


    /**
     * 删除档案
     *
     */
    @POST("user/delArchives")
    Observable<BaseRespose<LoginBean>> getarchivesdel(
            @Body RequestBody typeRegisted);

    /**
     * 修改档案
     *
     */
    @POST("user/editArchives")
    Observable<BaseRespose<LoginBean>> getarchivesxg(
            @Body RequestBody typeRegisted);

    /**
     * 上门服务附近店铺
     *
     */
    @POST("home/searchACD")
    Observable<BaseRespose<List<AllBean>>> getassigncarbeauty(
            @Body RequestBody typeRegisted);

    /**
     * 获取银行卡
     *
     */
    @POST("index/GetBankList")
    Observable<BaseRespose<List<CardBean>>> getbank(
            @Body RequestBody typeRegisted);

    /**
     * 获取品牌
     *
     */
    @POST("index/carBrandList")
    Observable<BaseRespose<List<BrandBean>>> getcarbrand(
            @Body RequestBody typeRegisted);

    /**
     * 获取车辆颜色
     *
     */
    @POST("index/CarColorList")
    Observable<BaseRespose<List<BrandBean>>> getcarbrandcolor(
            @Body RequestBody typeRegisted);

    /**
     * 获取车辆型号
     *
     */
    @POST("index/VehicleTypeList")
    Observable<BaseRespose<List<BrandBean>>> getcarbrandmodel(
            @Body RequestBody typeRegisted);

    /**
     * 车辆订单列表
     *
     */
    @POST("order/GetCarOrderList")
    Observable<BaseRespose<List<OrderBean>>> getcarorderlist(
            @Body RequestBody typeRegisted);

    /**
     * 车辆获取支付列表
     *
     */
    @POST("order/CarPlaceAnOrder")
    Observable<BaseRespose<PayBean>> getcarpay(
            @Body RequestBody typeRegisted);

    /**
     * 车辆订单重新支付列表
     *
     */
    @POST("order/CarOrderAgainPay")
    Observable<BaseRespose<PayBean>>  getcarpaycx(
            @Body RequestBody typeRegisted);

    /**
     * 车辆支付
     *
     */
    @POST("order/CarPlaceAnOrder")
    Observable<BaseRespose<ShopBean>> getcarpaypirce(
            @Body RequestBody typeRegisted);

    /**
     * 车辆服务+商料服务
     *
     */
    @POST("order/carMallPrice")
    Observable<BaseRespose<HeadlineBean>>  getcarpice(
            @Body RequestBody typeRegisted);

    /**
     * 车辆支付
     *
     */
    @POST("order/CarPlaceAnOrder")
    Observable<BaseRespose<PayxBean>> getcarwxpay(
            @Body RequestBody typeRegisted);

    /**
     * 车辆订单重新支付
     *
     */
    @POST("order/CarOrderAgainPay")
    Observable<BaseRespose<PayxBean>>  getcarwxpaycx(
            @Body RequestBody typeRegisted);


    //////优惠劵／／／
    @POST("user/CouponExchange")
    Observable<BaseRespose<AllBean>> getcdk(@Body RequestBody routeBean);

    /**
     * 取消车辆订单
     *
     */
    @POST("order/CarOrderCancel")
    Observable<BaseRespose<AllBean>> getcelanorder(
            @Body RequestBody typeRegisted);


    /**
     * 订单验收配置
     */
    @POST("order/CarOrderCheckConfig")
    Observable<BaseRespose<LoginBean>> getcheckdesc(@Body RequestBody routeBean);



    /**
     * 积分支付宝支付
     *
     */
    @POST("Score/ScorePay")
    Observable<BaseRespose<PayBean>> getcorePay(
            @Body RequestBody typeRegisted);

    /**
     * 积分微信支付
     *
     */
    @POST("Score/ScorePay")
    Observable<BaseRespose<PayxBean>> getcorePaywx(
            @Body RequestBody typeRegisted);

    /**
     * 获取默认地址
     *
     */
    @POST("user/GetUserDefaultAddress")
    Observable<BaseRespose<ShopBean>> getdefaultadress(
            @Body RequestBody typeRegisted);

    /**
     * 删除银行卡
     *
     */
    @POST("user/DelBank")
    Observable<BaseRespose<LoginBean>> getdelcard(
            @Body RequestBody typeRegisted);

    /**
     * 新闻列表
     *
     */
    @POST("Content/newsList")
    Observable<BaseRespose<List<DiscoverBean>>> getdiscoverlist(
            @Body RequestBody typeRegisted);

    /**
     * 新闻分类
     *
     */
    @POST("Content/sort")
    Observable<BaseRespose<List<DiscoverBean>>> getdiscoversort(
            @Body RequestBody typeRegisted);

    /**
     * 导航获取
     *
     */
    @POST("index/CarOrderTip")
    Observable<BaseRespose<AllBean>> getditu_site(
            @Body RequestBody typeRegisted);

    /**
     * 打赏状态
     *
     */
    @POST("order/RewardStatus")
    Observable<BaseRespose<AllBean>> getdsstautus(
            @Body RequestBody typeRegisted);

    /**
     * 订单 评价
     *
     */
    @POST("order/orderAppraise")
    Observable<BaseRespose<AllBean>> getevaluate(
            @Body RequestBody typeRegisted);


    /**
     * APP首页推荐文章点赞
     *
     */
    @POST("api/content/news_zan")
    Observable<BaseRespose<AllBean>> getgood(
            @QueryMap Map<String, String> map
    );

    /**
     * 添加到购物车
     *
     */
    @POST("Shop_Ping/AddShopPingCart")
    Observable<BaseRespose<AllBean>> getgoodsaddnew(
            @Body RequestBody typeRegisted);

  
    /**
     * 商城拼团订单列表
     *
     */
    @POST("Shop_Ping/GetShopGroupOrder")
    Observable<BaseRespose<List<ShopingBean>>> getgroupshoplist(
            @Body RequestBody typeRegisted);
    /**
     * APP首页推荐文章详情HTML
     *
     */
    @POST("api/news/get_news_details")
    Observable<BaseRespose<LoginBean>> getheadhtml(
            @QueryMap Map<String, String> map
    );
    /**
     * APP首页推荐文章列表
     *
     */
    @POST("api/index/news")
    Observable<BaseRespose<List<HeadlineBean>>> getheadlinbean(
            @QueryMap Map<String, String> map
    );

    /**
     * 商料列表
     *
     */
    @POST("Content/MapNewList")
    Observable<BaseRespose<List<HeadlineBean>>> getheadlinbeancar(
            @Body RequestBody typeRegisted
    );

    /**
     * APP首页Banner图
     *
     */
    @POST("home/banner")
    Observable<BaseRespose<List<HomeBean>>> gethomebaaner(
            @Body RequestBody typeRegisted);

    /**
     * APP首页推荐分页数据列表
     *
     */
    @POST("home/groom")
    Observable<BaseRespose<List<GroomBean>>> gethomefroom(
            @Body RequestBody typeRegisted);


    /**
     * APP启动页
     *
     */
    @POST("index/appstartup")
    Observable<BaseRespose<HomeBean>> gethomestart(
            @Body RequestBody typeRegisted);

    /**
     * 我的积分
     *
     */
    @POST("user/ScoreLog")
    Observable<BaseRespose<JfBean>> getintegralrecord(
            @Body RequestBody typeRegisted);

    /**
     * 我要加盟
     *
     */
    @POST("user/AddJoinUs")
    Observable<BaseRespose<LoginBean>> getjoinus(
            @Body RequestBody typeRegisted);

    /**
     * 加盟商家列类型（经营项目）
     *
     */
    @POST("index/UserJoinGroupList")
    Observable<BaseRespose<List<BrandBean>>> getjoinustype(
            @Body RequestBody typeRegisted);

    /**
     * 文件上传接口
     *
     */
    @Multipart
    @POST("https://media.example/index/upload/app_file_upload")
    Observable<BaseRespose<List<String>>> getlistpoho
    (@QueryMap Map<String, String> map,
     @Part List<MultipartBody.Part> file
    );

    /**
     * 获取物流信息
     *
     */
    @POST("Shop_Ping/GetGoodsKdiList")
    Observable<BaseRespose<KdBean>> getlogistics(
            @Body RequestBody typeRegisted);

    /**
     * 历史意见反馈
     */
    @POST("user/GetFeedback")
    Observable<BaseRespose<List<AllBean>>> getlsyj(
            @Body RequestBody typeRegisted);


    /**
     * 获取小区分类
     *
     */
    @POST("home/GetVillageList")
    Observable<BaseRespose<List<AllBean>>> getmansionlist(
            @Body RequestBody typeRegisted);


    /**
     * 车匠评价标签列表（新）
     *
     */
    @POST("home/appraiseTab")
    Observable<BaseRespose<List<AllBean>>>  getmcsdesc(
            @Body RequestBody typeRegisted);

    /**
     * 车匠评价标签列表
     *
     */
    @POST("home/appraiseTabA")
    Observable<BaseRespose<List<AllBean>>>  getmcsdescbmy(
            @Body RequestBody typeRegisted);

    /**
     * 车匠技术价格列表
     *
     */
    @POST("home/priceTab")
    Observable<BaseRespose<List<AllBean>>> getmcsdescds(
            @Body RequestBody typeRegisted);

    /**
     * 搜索车型
     *
     */
    @POST("index/searchVehicleType")
    Observable<BaseRespose<List<AllBean>>> getmotorcycle(
            @Body RequestBody typeRegisted);

    /**
     * 获取我的档案
     *
     */
    @POST("user/archivesList")
    Observable<BaseRespose<List<BrandBean>>> getmyarchives(
            @Body RequestBody typeRegisted);
    /**
     * 银行卡列表
     *
     */
    @POST("user/bankList")
    Observable<BaseRespose<List<CardBean>>> getmycard(
            @Body RequestBody typeRegisted);
    /**
     * 获取可以的优惠券
     *
     */
    @POST("user/GetCouponList")
    Observable<BaseRespose<List<AllBean>>> getmycoupons(@Body RequestBody routeBean);

    /**
     * 消息中心
     *
     */
    @POST("user/getUserNews")
    Observable<BaseRespose<List<AllBean>>> getmymsg(
            @Body RequestBody typeRegisted);

    /**
     * 商城订单列表
     *
     */
    @POST("Shop_Ping/GetShopOrderList")
    Observable<BaseRespose<List<ShopingBean>>> getnewshoplist(
            @Body RequestBody typeRegisted);

    /**
     * 商城取消订单分类
     *
     */
    @POST("index/OrderCancelKeyList")
    Observable<BaseRespose<OrderDetailsXRBean>> getordercause(
            @Body RequestBody typeRegisted);

    /**
     * 订单验收
     *
     */
    @POST("order/CarOrderCheck")
    Observable<BaseRespose<LoginBean>> getordercheck(
            @Body RequestBody typeRegisted);

    /**
     * 车辆订单详情
     *
     */
    @POST("order/CarOrderDetails")
    Observable<BaseRespose<OrderDetailsXRBean>> getorderdeteils(
            @Body RequestBody typeRegisted);


    /**
     * 打赏发送
     *
     */
    @POST("order/orderReward")
    Observable<BaseRespose<PayBean>> getpayds(
            @Body RequestBody typeRegisted);


    /**
     * 获取支付列表
     *
     */
    @POST("api/shop/goods_pay")
    Observable<BaseRespose<AllBean>> getpaypirce(
            @QueryMap Map<String, String> map);

    /**
     * App 支付状态
     *
     */
    @POST("order/CarPlaceAnOrderStatus")
    Observable<BaseRespose<AllBean>> getpaystatus(
            @Body RequestBody typeRegisted);

    /**
     * 打赏发送
     *
     */
    @POST("order/orderReward")
    Observable<BaseRespose<PayxBean>> getpaywxds(
            @Body RequestBody typeRegisted);


    /**
     * 头像上传
     *
     */
    @Multipart
    @POST("https://upload.example/index/upload/upfileapi")
    Observable<BaseRespose<LoginBean>> getpoho(
            @QueryMap Map<String, String> map,
            @Part MultipartBody.Part file
            );

    /**
     * 热点优惠卷
     *
     */
    @POST("home/ejectHot")
    Observable<BaseRespose<AllBean>> getpopupwindow(
            @Body RequestBody typeRegisted);

    /**
     * 用户协议
     *
     */
    @POST("index/protocol")
    Observable<BaseRespose<LoginBean>> getprotocol(
            @Body RequestBody typeRegisted);

    /**
     * 密码找回
     *
     */
    @POST("index/retrievepassword")
    Observable<BaseRespose<LoginBean>> getpwdfind(
            @Body RequestBody typeRegisted);

    /**
     * 密码修改
     *
     */
    @POST("user/editUserPassword")
    Observable<BaseRespose<LoginBean>> getpwdrevisr(
            @Body RequestBody typeRegisted);

    /**
     * APP充值
     *
     */
    @POST("index/chargeList")
    Observable<BaseRespose<List<AllBean>>> getrechargelist(
            @Body RequestBody typeRegisted);

    /**
     * 积分充值状态
     *
     */
    @POST("Score/ScorePayStatus")
    Observable<BaseRespose<AllBean>> getrechargestatus(
            @Body RequestBody typeRegisted);

    /**
     * APP首页推荐商家分页数据列表
     */
    @POST("home/groom")
    Observable<BaseRespose<List<RecommenBean>>> getrecommendshop(
            @Body RequestBody typeRegisted);

    /**
     * 注册
     *
     */
    @POST("index/appregister")
    Observable<BaseRespose<LoginBean>> getregister(
            @Body RequestBody typeRegisted);

    /**
     * 发送验证码
     *
     */
    @POST("index/getwosms")
    Observable<BaseRespose<AllBean>> getregistercode(
            @Body RequestBody typeRegisted);
    /**
     * 语音验证码接口
     *
     */
    @POST("index/VoiceMsm")
    Observable<BaseRespose<AllBean>> getregistercodeyy(@Body RequestBody routeBean);

    /**
     * 催发货服务
     *
     */
    @POST("Shop_Ping/ReminderShipment")
    Observable<BaseRespose<ShopBean>> getremindershipment(
            @Body RequestBody typeRegisted);

    /**
     * 车辆搜索
     *
     */
    @POST("home/search")
    Observable<BaseRespose<List<ShopBean>>> getsearch(
            @Body RequestBody typeRegisted
    );

    /**
     * 搜索活动
     *
     */
    @POST("api/shopindex/shop_pt_goods")
    Observable<BaseRespose<List<ActivityBean>>> getsearchactivity
            (@QueryMap Map<String, String> map);

    /**
     * 拼团／预售
     *
     */
    @POST("shop/shopAssembleGoods")
    Observable<BaseRespose<List<PtuanYshouBean>>> getshop_pt_goods(
            @Body RequestBody routeBean);


    /**
     * 商料分页所有商店
     *
     */
    @POST("shop/shopWholeGoods")
    Observable<BaseRespose<List<ShopBean>>> getshopall(
            @Body RequestBody typeRegisted
    );
    
    /**
     * 商城Banner图
     *
     */
    @POST("shop/banner")
    Observable<BaseRespose<List<HomeBean>>> getshopbanner(
            @Body RequestBody typeRegisted);

    /**
     * 商城推荐分页数据列表
     *
     */
    @POST("shop/groom")
    Observable<BaseRespose<List<GroomBean>>> getshopfroom(
            @Body RequestBody typeRegisted);

    /**
     * 删除购物车
     *
     */
    @POST("Shop_Ping/ShopPingCartDel")
    Observable<BaseRespose<AllBean>> getshopgoodsdel(
            @Body RequestBody typeRegisted);

    /**
     * 获取商品详情
     *
     */
    @POST("shop/goodsDetails")
    Observable<BaseRespose<GoodsDetailsBean>> getshopgoodsdetails(
            @Body RequestBody typeRegisted);

    /**
     * 修改购物车商品数量
     *
     */
    @POST("Shop_Ping/ShopPingCartNumberSid")
    Observable<BaseRespose<AllBean>> getshopgoodsnumber(
            @Body RequestBody typeRegisted);


    /**
     * 商城推荐
     *
     */
    @POST("shop/groom")
    Observable<BaseRespose<List<ShopBean>>> getshopgroom(
            @Body RequestBody typeRegisted);

    /**
     * 商城页面列表
     *
     */
    @POST("shop/shopHome")
    Observable<BaseRespose<List<ShopBean>>> getshophome(
            @Body RequestBody typeRegisted );

    /**
     * 商城页面热卖
     *
     */
    @POST("shop/shopSaleGoods")
    Observable<BaseRespose<List<ShopBean>>> getshophotgoods
    (@Body RequestBody shopBean);

    /**
     * 获取拼团／预售 店铺信息
     *
     */
    @POST("shop/shopData")
    Observable<BaseRespose<ShopBean>> getshopinfo(
        @Body  RequestBody typeRegisted);


    /**
     * 拼团列表
     *
     */
    @POST("shop/shopAssembleFound")
    Observable<BaseRespose<List<PtuanYshouBean>>> getshoplistuser(
            @Body RequestBody typeRegisted);
    
    /**
     * 商料分页新品推荐
     *
     */
    @POST("shop/shopNewGoods")
    Observable<BaseRespose<List<ShopBean>>> getshopnew(
            @Body RequestBody typeRegisted
    );

    /**
     * 购物车数量
     *
     */
    @POST("Shop_Ping/ShopPingCartCount")
    Observable<BaseRespose<HomeBean>> getshopnumber(@Body RequestBody homeBean);
    /**
     * 获取默认收货地址
     *
     */
    @POST("user/GetUserDefaultAddress")
    Observable<BaseRespose<ShopBean>> getshoporderaddressinfo(
            @QueryMap Map<String, String> map
    );
    /**
     * 取消商品订单
     *
     */
    @POST("Shop_Ping/GetShopOrderCancel")
    Observable<BaseRespose<ShopBean>> getshopordercelan(
            @Body RequestBody homeBean
    );
    /**
     * 获取商品订单详情
     *
     */
    @POST("Shop_Ping/GetShopOrderDetails")
    Observable<BaseRespose<ShopDetailBean>> getshoporderdetails(
            @Body RequestBody homeBean
    );
    /**
     * 获取商品收货
     *
     */
    @POST("Shop_Ping/ConfirmReceipt")
    Observable<BaseRespose<ShopBean>> getshoporderok(
            @Body RequestBody homeBean
    );
    /**
     * 商城支付
     *
     */
    @POST("Shop_Ping/ShopUnifyPay")
    Observable<BaseRespose<PayBean>> getshoppay(
        @Body RequestBody homeBean
    );
    /**
     * 商城重新支付
     *
     */
    @POST("Shop_Ping/ShopAgainPay")
    Observable<BaseRespose<PayBean>>  getshoppaycx(
        @Body RequestBody homeBean
    );
    /**
     * 获取多商品支付状态
     *
     */
    @POST("api/shop/post_order_status")
    Observable<BaseRespose<AllBean>> getshoppayliststatus(
            @Body RequestBody homeBean);
    /**
     * 获取商品支付信息
     *
     */
    @POST("Shop_Ping/ShopUnifyPay")
    Observable<BaseRespose<ShopBean>> getshoppaypirce(
            @Body RequestBody homeBean
    );
    /**
     * 获取商品支付状态
     *
     */
    @POST("Shop_Ping/ShopPayStatus")
    Observable<BaseRespose<AllBean>> getshoppaystatus(
            @Body RequestBody homeBean
    );
    /**
     * 获取购物车列表
     */
    @POST("Shop_Ping/ShopPingCartList")
    Observable<BaseRespose<List<TrolleyBean>>> getshoppingtrolley(@Body RequestBody routeBean);

    /**
     * 商城搜索
     */
    @POST("shop/search")
    Observable<BaseRespose<List<ShopBean>>>getshopsearch(@Body RequestBody routeBean);

    /**
     * 商城分类
     */
    @POST("shop/shopsort")
    Observable<BaseRespose<List<ShopBean>>>getshopsoort(@Body RequestBody routeBean);

    /**
     * 分类商品
     *
     */
    @POST("shop/sortGoods")
    Observable<BaseRespose<List<ShopBean>>> getshopsortgoods(
        @Body RequestBody homeBean
    );
    /**
     * 商品规格
     *
     */
    @POST("shop/GoodsSpecs")
    Observable<BaseRespose<List<SpecBean>>> getshopspec(
            @Body RequestBody typeRegisted);

    /**
     * 特价商品
     *
     */
    @POST("shop/GetBargainPrice")
    Observable<BaseRespose<List<GroomBean>>> getshoptjfroom(
            @Body RequestBody routeBean);

    /**
     * 商城首页分类
     *
     */
    @POST("shop/shopStoreSort")
    Observable<BaseRespose<List<ShopBean>>> getshoptype(
            @Body RequestBody homeBean
    );

    /**
     * 首页商品分类
     *
     */
    @POST("shop/shopStoreSortGoods")
    Observable<BaseRespose<List<ShopBean>>> getshoptypegoods(
            @Body RequestBody homeBean

    );
    /**
     * 商城支付
     *
     */
    @POST("Shop_Ping/ShopUnifyPay")
    Observable<BaseRespose<PayxBean>> getshopwxpay(
            @Body RequestBody homeBean
    );
    /**
     * 商城重新支付
     *
     */
    @POST("Shop_Ping/ShopAgainPay")
    Observable<BaseRespose<PayxBean>> getshopwxpaycx(
            @Body RequestBody homeBean
    );

    /**
     * 获取商品规格 价格
     *
     */
    @POST("shop/GoodsSpecPrice")
    Observable<BaseRespose<GoodsDetailsBean>> getspecprice(
            @Body RequestBody typeRegisted
    );
    /**
     * 我的推广统计
     *
     */
    @POST("user/InviteStatistics")
    Observable<BaseRespose<LoginBean>> getstatisticsnumber(
            @Body RequestBody typeRegisted);

    /**
     * 充值记录
     *
     */
    @POST("Score/GetScorePayList")
    Observable<BaseRespose<List<AllBean>>> gettopuprecord(
            @Body RequestBody typeRegisted);

    /**
     * 积分转赠
     *
     */
    @POST("api/user/turn_scoreturn")
    Observable<BaseRespose<LoginBean>> getturn_scoreturn(
            @QueryMap Map<String, String> map
    );

    /**
     * 更新消息状态
     *
     */
    @POST("user/UserNewsStatus")
    Observable<BaseRespose<AllBean>> getupdatastautaus(@Body RequestBody routeBean);

    /**
     * 获取用户地址
     *
     */
    @POST("user/addressList")
    Observable<BaseRespose<List<AddressBean>>> getuseraddress(
            @Body RequestBody typeRegisted);

    /**
     * 用户邀请列表
     *
     */
    @POST("user/userInviteList")
    Observable<BaseRespose<List<IntegralBean>>> getuserinvite(
            @Body RequestBody typeRegisted);

  /**
     * 用户提现
     *
     */
    @POST("Score/UserCashWithdrawal")
    Observable<BaseRespose<LoginBean>> getusersum_cash(
            @Body RequestBody typeRegisted);


    /**
     * 系统消息
     *
     */
    @POST("home/GetMessage")
    Observable<BaseRespose<List<AllBean>>>  getxtmsg(@Body RequestBody routeBean);
/**
 * 意见反馈
 *
 */
@POST("user/AddFeedback")
Observable<BaseRespose<AllBean>>  getyjfk(@Body RequestBody routeBean);

}
