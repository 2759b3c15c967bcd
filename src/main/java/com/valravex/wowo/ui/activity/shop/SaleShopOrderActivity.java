/*
 * Shows an order confirmation screen for one goods item passed in through the intent, fills in the
 * default delivery address and asks the presenter for the payable total. The fields aid,
 * discount_id, score_pay and remark are shared between callbacks. Every change from a coupon event
 * or a payment-type event rebuilds the JSON order string through jsgon, then asks
 * getTypeShoporderinfo for a new price. initView asks for the default address and builds list; the
 * address callback then takes aid and requests the price. Submitting passes list, aid, all_prcie
 * and score_pay on to ShopPayActivity.
 */
package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.squareup.picasso.Picasso;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.SaleShopOrderContract;
import com.valravex.wowo.mvp.model.shop.SaleShopOrderModel;
import com.valravex.wowo.mvp.presenter.shop.SaleShopOrderPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.IntegralTypeActivity;
import com.valravex.wowo.ui.activity.my.AddressActivity;
import com.valravex.wowo.ui.activity.my.DiscountCouponActivity;
import com.valravex.wowo.view.view.RoundImageView;
import com.valravex.wowo.widget.adapter.ShopOrderAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleShopOrderActivity extends BaseActivity<SaleShopOrderPresenter, SaleShopOrderModel> implements SaleShopOrderContract.View {
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.tv_shop_order_name)
    TextView mName;
    @BindView(R.id.tv_shop_order_phone)
    TextView mPhone;
    @BindView(R.id.tv_shaop_order_address)
    TextView mAddaress;
    @BindView(R.id.all_moeny)
    TextView mAllmoeny;
    @BindView(R.id.tv_shop_sale_icon)
    RoundImageView mIcon;
    @BindView(R.id.tv_shop_sale_name)
    TextView mShopName;
    @BindView(R.id.iv_shop_sale_pic)
    RoundImageView mPic;
    @BindView(R.id.tv_shop_sale_title)
    TextView mSaleName;
    @BindView(R.id.tv_shop_sela_number)
    TextView mNumber;
    @BindView(R.id.tv_shop_sela_all_moeny)
    TextView mAllMoney;
    @BindView(R.id.tv_shop_order_price)
    TextView mPirce;
    @BindView(R.id.tv_shop_order_discounts_moeny)
    TextView mTvDiscounts;
    @BindView(R.id.tv_shop_order_remark)
    TextView mRemark;
    @BindView(R.id.tv_sale_spec)
    TextView mSpec;
    @BindView(R.id.ll_item_shop_order_integral)
    LinearLayout mLL;
    @BindView(R.id.tv_shop_order_integral)
    TextView mIntegral;
    @BindView(R.id.tv_sale_specname)
    TextView mSpecName;

    private String openid;
    private String uid;
    private ShopOrderAdapter adapter;
    private List<ShopBean> dataList = new ArrayList<>();
    private boolean isoks;
    private String num;
    private String shop_a;
    private int positon;
    /**
     * "0" means no coupon is applied; jsgon sends this value under the "yid" key, and the discount
     * label is cleared when it is "0".
     */
    private String discount_id="0";
    private String remark="";
    private String shop_type;
    /**
     * Address id, set by the default-address callback or by an AllBean event; it is sent in every
     * price request and passed to the payment screen.
     */
    private String aid;
    /**
     * JSON array text produced by jsgon; it is null until jsgon first runs.
     */
    private String list;
    private String specname;
    private String listname;
    private String specid;
    private String shop;
    private String sid;
    private String yid;
    private String type;
    private String goods_ids;
    private String gid;
    private String integral_moeny;
    /**
     * The "wxpay" value from the last price response; it is passed to ShopPayActivity and stays
     * null if no price response has arrived before submit.
     */
    private String all_prcie;
    private String anew_pay;
    private String adlist;
    private String type_api;
    /**
     * js and jj are reused on every jsgon call: jj's properties are overwritten in place and js is
     * emptied, then refilled with jj.
     */
    private JsonArray js=new JsonArray();
    private JsonObject jj=new JsonObject();
    /**
     * Points payment mode from a PayBean event; "1" and "2" choose which deduction label
     * onTypeShoporderinfo shows, and any other value clears it.
     */
    private String score_pay="0";
    GoodsDetailsBean goods;

    /**
     * The type argument is stored under "shop_type". No "type_api" extra is put here, so type_api
     * read in initView is null for intents built by this method.
     */
    public static void startAction(Activity mActivity, boolean isFinsh, GoodsDetailsBean goods, String specid, String specname, String num, String type, String gid) {
        Intent intent = new Intent(mActivity, SaleShopOrderActivity.class);
        intent.putExtra("bean", goods);
        intent.putExtra("specid", specid);
        intent.putExtra("specname", specname);
        intent.putExtra("num", num);
        intent.putExtra("shop_type", type);
        intent.putExtra("gid", gid);

        mActivity.startActivity(intent);
        if (isFinsh) {
            mActivity.finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_shop_order;
    }

    @Override
    public void initView() {
        mTtile.setText("订单详情");

        // uid is sent with every presenter request on this screen.
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        specid = getIntent().getStringExtra("specid");
        type = getIntent().getStringExtra("shop_type");
        num = getIntent().getStringExtra("num");
        gid = getIntent().getStringExtra("gid");

        specname = getIntent().getStringExtra("specname");
        if (specname != null) {
            mSpecName.setText(specname);
        }
        // goods is dereferenced straight away (getPrice, getIcon().get(0)), so a missing "bean"
        // extra or an empty icon list throws here.
        goods = (GoodsDetailsBean) getIntent().getSerializableExtra("bean");
        //默认地址
        mPresenter.getTypeShoporderaddress(ApiParamUtil.getAllBodyjm(uid));
        mNumber.setText("x" + num);
        mPirce.setText("¥" + goods.getPrice());
        mSpec.setText(listname);
        mShopName.setText(goods.getName());
        mSaleName.setText(goods.getTitle());
        Picasso.with(this).load(goods.getImg()).into(mIcon);
        Picasso.with(this).load(goods.getIcon().get(0)).into(mPic);
        type_api = getIntent().getStringExtra("type_api");
        // A missing "shop_type" extra makes this throw. Only "0" shows the points row that opens
        // IntegralTypeActivity.
        if (type.equals("0")) {
            mLL.setVisibility(View.VISIBLE);
        } else {
            mLL.setVisibility(View.GONE);

        }
        // Builds list from the intent values and the default discount_id "0", so the first price
        // request has an order body.
        jsgon();
    }


    @OnClick({R.id.ui_back, R.id.tv_order_submit, R.id.ll_item_shop_order_integral,R.id.ll_order,R.id.ll_shop_order_item_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
                //优惠券
            case R.id.ll_shop_order_item_discount:
                DiscountCouponActivity.startAction(this,false,1000,"");
                break;
                //地址
            case R.id.ll_order:
                AddressActivity.startAction(this,false,"1");
                break;
            case R.id.tv_order_submit:
                // The text is compared with the placeholder that onTypeShoporderaddressinfo writes
                // when the address has no area, so submit is blocked until an address exists.
                if (mAddaress.getText().toString().trim().equals("请添加默认地址")){
                    ZXToastUtil.showToast("请选择收货地址!");
                    return;
                }
                // The remark is read before jsgon so that it goes into list and reaches the
                // payment screen.
                remark = mRemark.getText().toString().trim();
                jsgon();
                ShopPayActivity.startAction(this,false,list,aid,all_prcie,anew_pay,"",type,score_pay);
                break;
                //使用积分
            case R.id.ll_item_shop_order_integral:
                //设置积分抵扣
                IntegralTypeActivity.startAction(this,false,"1");
                break;

            default:
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllBean all) {
        mName.setText("收货人 :" + all.getName());
        mPhone.setText(all.getPhone());
        mAddaress.setText(all.getArea() + all.getAddress());
        aid=all.getId();
    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginBean coupon) {

        if (coupon.getDiscount_id()!=null){
            discount_id=coupon.getDiscount_id();
            if (discount_id.equals("0")){
                mTvDiscounts.setText("");
            }else {
                mTvDiscounts.setText("(每张优惠券仅可使用一次)-" + coupon.getMoney());
            }

            jsgon();
            mPresenter.getTypeShoporderinfo(ApiParamUtil.getallshoppay(uid,list,aid,"0",score_pay,"1"));
        }
    }

    @Override
    public void onTypeShoporderinfo(ShopBean msg) {

        String score = msg.getScore();
        if (score_pay.equals("1")){
            mIntegral.setText("钻石积分抵扣: ¥" + score);
        }else if (score_pay.equals("2")){
            mIntegral.setText("会员积分抵扣: ¥" + score);
        }else{
            mIntegral.setText("");
        }
        all_prcie=msg.getWxpay();

        if (!discount_id.equals("0")&&(Double.parseDouble(all_prcie)==0||Double.parseDouble(all_prcie)==0||Double.parseDouble(all_prcie)==0)) {
            mTvDiscounts.setText("(每张优惠券仅可使用一次)-" + goods.getPrice());
        }

        mAllmoeny.setText("¥" + all_prcie);
    }
    /**
     * Default address result. aid is taken even when the other fields are null. The price request
     * here sends the current score_pay.
     */
    @Override
    public void onTypeShoporderaddressinfo(ShopBean msg) {
        if (msg.getName()!=null) {
            mName.setText("收货人 :" + msg.getName());
        }else {
            mName.setText("");
        }
        if (msg.getPhone()!=null) {
            mPhone.setText(msg.getPhone());
        }else {
            mPhone.setText("");
        }
        if (msg.getArea()!=null) {
            mAddaress.setText(msg.getArea() + msg.getAddress());
        }else {
            mAddaress.setText("请添加默认地址");
        }
        aid=msg.getId();
        mPresenter.getTypeShoporderinfo(ApiParamUtil.getallshoppay(uid,list,aid,"0",score_pay,"1"));
    }





    /**
     * Clears js; after each call it holds exactly one element. It then overwrites the seven
     * properties on the shared jj, because addProperty replaces existing keys, and stores the
     * serialized array in list. Example: num "2" and no coupon give list like
     * [{"id":…,"number":"2","yid":"0",…}].
     */
    public void jsgon() {
        for (int i = 0; i <js.size() ; i++) {
            js.remove(i);
        }
       jj.addProperty("id",goods.getId());
        jj.addProperty("number",num);
        jj.addProperty("yid",discount_id);
        jj.addProperty("remark",remark);
        jj.addProperty("specs",specid);
        jj.addProperty("class",type);
        jj.addProperty("gid",gid);

        js.add(jj);
        list= String.valueOf(js);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadx(PayBean paybean) {
        score_pay=paybean.getPay_type();
        jsgon();
        mPresenter.getTypeShoporderinfo(ApiParamUtil.getallshoppay(uid,list,aid,"0",score_pay,"1"));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadaddress(MessageEvent event) {
        mPresenter.getTypeShoporderaddress(ApiParamUtil.getAllBodyjm(uid));
    }
}
