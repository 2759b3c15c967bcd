package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.app.MyApplication;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.mvp.contract.shop.GoodsContract;
import com.valravex.wowo.mvp.model.shop.GoodsModel;
import com.valravex.wowo.mvp.presenter.shop.GoodsPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.fragment.shop.GoodsTabFragment;
import com.valravex.wowo.ui.fragment.shop.GoodsTabHotFragment;
import com.valravex.wowo.view.popupwindow.TakeAddPopWin;
import com.valravex.wowo.view.popupwindow.TakePhotoPopWin;
import com.valravex.wowo.view.view.GradationScrollView;
import com.valravex.wowo.view.view.LocalImageHolderView;
import com.valravex.wowo.view.view.ScrollViewContainer;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail of the mall: banner of the goods pictures, price (the original price struck
 * through), title, sold count, customer-service line, the store's new and best-selling goods in
 * two tabs, and the web detail page pulled up below. The bottom bar opens the store and the cart,
 * adds to the cart and buys at once (through the spec window when the goods have specs). Its
 * views and clicks are bound by GoodsActivity_ViewBinding. The parts the pre-sale goods page
 * (BookGoodsDetailsActivity) shows the same way are static helpers here.
 */
public class GoodsActivity extends BaseActivity<GoodsPresenter, GoodsModel>
        implements GoodsContract.View, GradationScrollView.ScrollViewListener {

    GradationScrollView scrollView;
    ConvenientBanner convenientBanner;
    TextView mYang;
    TextView mRaw;
    TextView mPrice;
    TextView mTitle;
    TextView mSell;
    RelativeLayout llTitle;
    WebView webView;
    ViewPager viewPager;
    TabLayout tabLayout;
    ScrollViewContainer container;
    LinearLayout llOffset;
    TextView mKfTel;

    /** Class of these goods as the spec price and order requests take it: "0" ordinary goods. */
    private static final String GOODS_CLASS = "0";

    private String uid;
    private String sid;
    /** "1" when opened from the start advert, whose screen is gone: back then opens the main screen. */
    private String type;
    private String did;
    private String price;
    private String icon;
    private GoodsDetailsBean bean;
    private List<SpecBean> spec;
    private final List<String> localImages = new ArrayList<>();
    /**
     * Banner height in pixels, 0 until the first layout pass sets it in initListeners.
     */
    private int height;

    /**
     * sid is the goods id; type is "1" when the caller (the start advert) finishes itself, "0"
     * otherwise.
     */
    public static void startAction(Activity activity, boolean isFinish, String sid, String type) {
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    public void initView() {
        uid = PreferencesManager.getString("uid");
        sid = getIntent().getStringExtra("sid");
        type = getIntent().getStringExtra("type");

        // Set before the first layout, so the height measured in initListeners is the fitted one.
        fitBanner(convenientBanner);
        initListeners();

        // The same number is dialled in callService, so both must change together.
        String text = "客服电话: 13000000000  (9:00-18:00)";
        SpannableString spanString = new SpannableString(text);
        // "客服电话:" takes indices 0–4, so 5 is the space and 6–16 the eleven digits. Changing the
        // text means moving these indices.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff40c2fc")), 5, 17,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mKfTel.setText(spanString);

        // Specs, tabs and the web page all follow from this reply, in onTypeShopGoodsDetails.
        mPresenter.getTypeShopGoodsDetails(ApiParamUtil.getShopDetailsBody(sid));
    }

    /** Attaches the title fading once the banner's height is known. */
    private void initListeners() {
        convenientBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so this runs once, on the first layout.
                convenientBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = convenientBanner.getHeight();
                // Attached only now, so onScrollChanged never runs before height is set.
                scrollView.setScrollViewListener(GoodsActivity.this);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_back:
                goBack();
                break;
            case R.id.iv_goods_shop:
                // did arrives with the details; until then the store button does nothing.
                if (did != null) {
                    ShopDetailsActivity.startAction(this, false, did, "0");
                }
                break;
            case R.id.iv_goods_cart:
                ShopcartActivity.startAction(this, false);
                break;
            case R.id.tv_kf_phone:
                callService(this);
                break;
            case R.id.bt_goods_lft:
                addToCart();
                break;
            case R.id.bt_goods_rigit:
                buyNow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // The start advert finished itself, so back opens the main screen, and startAction's true
        // closes this one.
        if ("1".equals(type)) {
            MainActivity.startAction(this, true);
        } else {
            finish();
        }
    }

    /** Goods with specs go through the spec window; goods without are added once, spec id "0". */
    private void addToCart() {
        // bean stays null until the details reply, or after a null reply.
        if (bean == null) {
            ZXToastUtil.showToast("商品信息加载中");
            return;
        }
        // Goods marked with specs must have them loaded first, or the spec window could not be
        // filled.
        if (specsPending()) {
            return;
        }
        if (spec != null && !spec.isEmpty()) {
            TakeAddPopWin pop = new TakeAddPopWin(this);
            pop.show(this, sid, spec, icon, price, false, GOODS_CLASS, bean, uid);
            showDimmed(this, pop, findViewById(R.id.pop_mian));
        } else {
            MyApplication.appComponent
                    .repositoryManager()
                    .obtainRetrofitService(ApiService.class)
                    .getgoodsaddnew(ApiParamUtil.getshopgoodsaddnew(uid, sid, "0", "1"))
                    .compose(RxHelper.<AllBean>handleResult())
                    .compose(RxHelper.<AllBean>bindToLifecycle(this))
                    .subscribe(new RxSubscriber<AllBean>() {
                        @Override
                        protected void _onNext(AllBean result) {
                            ZXToastUtil.showToast("添加成功,在购物车等亲~");
                        }

                        @Override
                        protected void _onError(String message) {
                            ZXToastUtil.showToast(message);
                        }
                    });
        }
    }

    /** Goods with specs go through the spec window; goods without go straight to the order, one piece. */
    private void buyNow() {
        if (bean == null) {
            ZXToastUtil.showToast("商品信息加载中");
            return;
        }
        if (specsPending()) {
            return;
        }
        if (spec != null && !spec.isEmpty()) {
            TakePhotoPopWin pop = new TakePhotoPopWin(this);
            pop.show(this, sid, spec, icon, price, true, GOODS_CLASS, bean, "0");
            showDimmed(this, pop, findViewById(R.id.pop_mian));
        } else {
            SaleShopOrderActivity.startAction(this, false, bean, "0", null, "1", GOODS_CLASS, "0");
        }
    }

    /** True, after asking for the specs again, when the goods have specs that are not loaded yet. */
    private boolean specsPending() {
        // Specs are asked for only after the details reply, so spec is null until that reply. A
        // reply with an empty list counts as loaded, and the goods then take the no-spec path.
        if ("1".equals(bean.getSpecs()) && spec == null) {
            ZXToastUtil.showToast("商品信息加载中");
            mPresenter.getTypeshopspec(ApiParamUtil.getShopDetailsBody(sid));
            return true;
        }
        return false;
    }

    /**
     * Makes a goods page's banner (this one's, the pre-sale page's) 4/7 of the screen height
     * tall, as on the group-buy goods page.
     */
    public static void fitBanner(View banner) {
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Multiplied before dividing, so integer division loses little. A 1920 px screen gives
        // 1920 * 4 / 7 = 1097. The banner's parent must be a LinearLayout, or this cast throws.
        bannerParams.height = banner.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        banner.setLayoutParams(bannerParams);
    }

    /**
     * Shows the spec window at the bottom of anchor's window and dims the activity until it
     * closes.
     */
    public static void showDimmed(final Activity activity, PopupWindow pop, View anchor) {
        pop.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // 0.8 dims the whole activity window behind the pop-up.
        params.alpha = 0.8f;
        activity.getWindow().setAttributes(params);
        // Replaces any dismiss listener set on pop earlier; the window goes back to full alpha
        // when it closes.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onTypeShopGoodsDetails(GoodsDetailsBean data) {
        // With a null reply bean stays null, so cart and buy keep showing "loading".
        if (data == null) {
            return;
        }
        bean = data;
        did = data.getDid();
        price = data.getPrice();
        mPrice.setText(price);
        mTitle.setText(data.getTitle());
        // Without a count the sold label keeps its layout text.
        if (data.getCount() != null) {
            mSell.setText("已售" + data.getCount());
        }
        showRaw(mYang, mRaw, data.getRaw());
        // Cleared so a repeated reply does not double the pictures.
        localImages.clear();
        if (data.getIcon() != null && !data.getIcon().isEmpty()) {
            // The first picture is the one handed to the spec window.
            icon = data.getIcon().get(0);
            localImages.addAll(data.getIcon());
        }
        showPictures(convenientBanner, localImages);
        if ("1".equals(data.getSpecs())) {
            mPresenter.getTypeshopspec(ApiParamUtil.getShopDetailsBody(sid));
        }
        if (did != null) {
            initTabs(did);
        }
        showDetail(webView, sid);
    }

    @Override
    public void onTypeShopSpec(List<SpecBean> data) {
        // Null or empty both send cart and buy down the no-spec path. Null still triggers
        // specsPending when the goods are marked with specs.
        this.spec = data;
    }

    /**
     * The original price raw struck through, with its currency sign yang, shown when there is one
     * (they stay hidden otherwise).
     */
    public static void showRaw(TextView yang, TextView raw, String text) {
        if (text != null) {
            raw.setText(text);
            // setFlags replaces all of the paint's flags with these two, so any others set earlier
            // are lost.
            raw.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            yang.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            yang.setVisibility(View.VISIBLE);
            raw.setVisibility(View.VISIBLE);
        }
    }

    /** The goods pictures in the banner, turning every four seconds. */
    public static void showPictures(ConvenientBanner<String> banner, List<String> pictures) {
        banner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, pictures)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .startTurning(4000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true);
    }

    /** Two tabs of the goods' store: its new goods and its best sellers. */
    private void initTabs(final String did) {
        final String[] titles = {"本店新品", "本店热销"};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only two pages exist: 0 is new goods, any other position best sellers.
                return position == 0 ? GoodsTabFragment.newInstance(did) : GoodsTabHotFragment.newInstance(did);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode gives both tabs equal width.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /** Loads the web detail page of goods sid into webView (also the pre-sale goods page's). */
    public static void showDetail(WebView webView, String sid) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File access is off, so the loaded page cannot reach local files through file URLs.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay in this view; other schemes open nothing.
                String scheme = Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                // Always true, so the WebView never handles a link itself. Only http and https are
                // loaded, in this same view.
                return true;
            }
        });
        webView.loadUrl("http://apix.shop.example/user/Content/GoodsDetails?sid=" + sid);
    }

    /** The title bar turns from clear to white while the banner scrolls away. */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Worked example: with height 600, y 300 gives scale 0.5 and alpha 127. At y 600 the bar
        // is opaque. y at or below 0 also covers overscroll.
        if (y <= 0) {
            llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y <= height) {
            // Here y > 0 and y <= height, so height is above 0 and scale lies in (0, 1].
            float scale = (float) y / height;
            llTitle.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
        } else {
            llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /** Asks before opening the dialer with the service number (also the pre-sale goods page's). */
    public static void callService(final Activity activity) {
        // ACTION_DIAL only fills in the dialer, so the user still presses call and no call
        // permission is needed.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确认要拨打电话吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:13000000000"));
                activity.startActivity(phoneIntent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
