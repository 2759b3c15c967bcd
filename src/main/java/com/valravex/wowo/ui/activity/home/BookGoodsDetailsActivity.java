/*
 * Loads one pre-sale goods item by the id passed in the intent and fills the screen from the
 * presenter's detail callback. When that item reports specs "1", the callback makes a second
 * request for its spec list. The loaded bean, store id, first picture and spec list are kept in
 * fields for the click handlers. Until the callbacks arrive, the store link does nothing and
 * buying only shows a loading toast. Buying opens the spec popup when a non-empty spec list is
 * held; otherwise it goes straight to the order screen.
 */
package com.valravex.wowo.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.mvp.contract.home.BookGoodsDetailsContract;
import com.valravex.wowo.mvp.model.home.BookGoodsDetailsModel;
import com.valravex.wowo.mvp.presenter.home.BookGoodsDetailsPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.activity.shop.SaleShopOrderActivity;
import com.valravex.wowo.view.popupwindow.TakePhotoPopWin;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-sale goods detail: banner of the goods pictures, pre-sale price (the original price struck
 * through), title, number booked, customer-service line and the web detail page; the store link
 * opens the goods' store and "立即预订" orders it, through the spec window when it has specs. The
 * parts it shares with the mall's goods page are GoodsActivity's static helpers.
 */
public class BookGoodsDetailsActivity extends BaseActivity<BookGoodsDetailsPresenter, BookGoodsDetailsModel>
        implements BookGoodsDetailsContract.View {

    /** Class of pre-sale goods as the spec price and order requests take it. */
    private static final String GOODS_CLASS = "1";

    private ConvenientBanner<String> banner;
    private TextView mPrice;
    private TextView mRawY;
    private TextView mRaw;
    private TextView mTitle;
    private TextView mCount;
    private WebView webView;

    private String sid;
    /**
     * Store id from the loaded goods. It is null until onTypeShopGoodsYs runs, so taps on the
     * store link are ignored until then.
     */
    private String did;
    /**
     * First picture of the goods, handed to the spec popup. It stays null when the goods has no
     * pictures.
     */
    private String icon;
    private GoodsDetailsBean bean;
    /**
     * Null until the spec request answers. It stays null when the goods has no specs, and buy then
     * orders without the popup.
     */
    private List<SpecBean> spec;
    /**
     * One list reused for the banner. Each detail callback clears and refills it, so a repeated
     * callback does not pile up duplicate pictures.
     */
    private final List<String> localImages = new ArrayList<>();

    /** sid is the goods id. */
    public static void startAction(Activity activity, boolean isFinish, String sid) {
        // The goods id goes under the "sid" extra, which initView reads back. With isFinish the
        // caller finishes right after starting this screen.
        Intent intent = new Intent(activity, BookGoodsDetailsActivity.class);
        intent.putExtra("sid", sid);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_goods_details;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        // sid must be read before anything else: the detail request, the spec request, the popup
        // and the detail page all use it.
        sid = getIntent().getStringExtra("sid");
        ((TextView) findViewById(R.id.ui_title)).setText("预售详情");
        banner = (ConvenientBanner<String>) findViewById(R.id.banner_book_goods);
        mPrice = (TextView) findViewById(R.id.tv_book_goods_price);
        mRawY = (TextView) findViewById(R.id.tv_book_goods_raw_y);
        mRaw = (TextView) findViewById(R.id.tv_book_goods_raw);
        mTitle = (TextView) findViewById(R.id.tv_book_goods_title);
        mCount = (TextView) findViewById(R.id.tv_book_goods_count);
        webView = (WebView) findViewById(R.id.wv_book_goods);

        GoodsActivity.fitBanner(banner);

        // A single listener forwards every click to onViewClicked, which picks the action by view
        // id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.ui_back).setOnClickListener(listener);
        findViewById(R.id.tv_book_goods_phone).setOnClickListener(listener);
        findViewById(R.id.tv_book_goods_shop).setOnClickListener(listener);
        findViewById(R.id.bt_book_goods_buy).setOnClickListener(listener);

        // Only the detail request is made here; the spec request is made from its callback.
        mPresenter.getTypeShopGoodsYs(ApiParamUtil.getShopDetailsBody(sid));
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.tv_book_goods_phone:
                GoodsActivity.callService(this);
                break;
            case R.id.tv_book_goods_shop:
                // Type "0" tells the store page that a screen remains below it, so its back button
                // simply finishes.
                if (did != null) {
                    ShopDetailsActivity.startAction(this, false, did, "0");
                }
                break;
            case R.id.bt_book_goods_buy:
                buy();
                break;
            default:
                break;
        }
    }

    private void buy() {
        // Before the detail callback there is nothing to order, so the user is told it is still
        // loading.
        if (bean == null) {
            ZXToastUtil.showToast("商品信息加载中");
            return;
        }
        // spec may still be null if the spec request has not answered yet; buying then falls
        // through to ordering without a spec.
        if (spec != null && !spec.isEmpty()) {
            TakePhotoPopWin pop = new TakePhotoPopWin(this);
            pop.show(this, sid, spec, icon, bean.getPrice(), true, GOODS_CLASS, bean, "0");
            // The popup is handed to GoodsActivity.showDimmed together with the pop_book_goods
            // view.
            GoodsActivity.showDimmed(this, pop, findViewById(R.id.pop_book_goods));
        } else {
            SaleShopOrderActivity.startAction(this, false, bean, "0", null, "1", GOODS_CLASS, "0");
        }
    }

    @Override
    public void onTypeShopGoodsYs(GoodsDetailsBean data) {
        // A null result leaves bean null, so buy keeps reporting that the goods are loading.
        if (data == null) {
            return;
        }
        bean = data;
        did = data.getDid();
        mPrice.setText(data.getPrice());
        mTitle.setText(data.getTitle());
        // A null count leaves the layout's text in place; a count of "12" shows 已预订12件.
        if (data.getCount() != null) {
            mCount.setText("已预订" + data.getCount() + "件");
        }
        GoodsActivity.showRaw(mRawY, mRaw, data.getRaw());
        localImages.clear();
        // icon is only reassigned when pictures exist. With an empty or null list the banner is
        // given an empty list.
        if (data.getIcon() != null && !data.getIcon().isEmpty()) {
            icon = data.getIcon().get(0);
            localImages.addAll(data.getIcon());
        }
        GoodsActivity.showPictures(banner, localImages);
        // Only the value "1" triggers the spec request. Any other value leaves spec null, so
        // buying goes straight to the order screen.
        if ("1".equals(data.getSpecs())) {
            mPresenter.getTypeshopspec(ApiParamUtil.getShopDetailsBody(sid));
        }
        GoodsActivity.showDetail(webView, sid);
    }

    @Override
    public void onTypeShopSpec(List<SpecBean> data) {
        // Stored as it arrives; buy treats an empty list the same as no specs.
        this.spec = data;
    }
}
