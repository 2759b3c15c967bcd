/*
 * Shows one group-buy goods item and starts its purchase flows. initView reads the user ids and
 * the sid extra, sizes the banner and asks the presenter for the goods details and the list of
 * open groups. The presenter answers through onTypeShopGoodsYs, onTypeShopListUser and, only when
 * the goods has specs, onTypeShopSpec; these fill the shared fields bean, price, sum and spec. The
 * buy buttons and onLongClick wait for that data through goodsNotReady, then open either the spec
 * popup or the order screen. Scrolling fades the title bar in, using the banner height measured
 * after the first layout.
 */
package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.GoodBean;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.mvp.contract.shop.BookGoodsPuzzleContract;
import com.valravex.wowo.mvp.model.shop.BookGoodsPuzzleModel;
import com.valravex.wowo.mvp.presenter.shop.BookGoodsPuzzlePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.view.popupwindow.MoreWindow;
import com.valravex.wowo.view.popupwindow.TakePhotoPopWin;
import com.valravex.wowo.view.popupwindow.UserPopupWindow;
import com.valravex.wowo.view.utils.ShareUtils;
import com.valravex.wowo.view.view.GradationScrollView;
import com.valravex.wowo.view.view.ListViewForScrollView;
import com.valravex.wowo.view.view.LocalImageHolderView;
import com.valravex.wowo.view.view.ScrollViewContainer;
import com.valravex.wowo.widget.adapter.UserAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BookGoodsPuzzleActivity extends BaseActivity<BookGoodsPuzzlePresenter, BookGoodsPuzzleModel>
        implements BookGoodsPuzzleContract.View, OnItemClickListener, GradationScrollView.ScrollViewListener {
    @BindView(R.id.sv_container)
    ScrollViewContainer container;
    @BindView(R.id.banner_goods)
    ConvenientBanner convenientBanner;
    private List<String> localImages = new ArrayList<>();
    @BindView(R.id.tv_goods_title)
    TextView mName;
    @BindView(R.id.tv_goods_price)
    TextView mPrice;
    @BindView(R.id.tv_goods_price_yl)
    TextView mRaw;
    @BindView(R.id.tv_goods_price_yl_y)
    TextView mRawY;
    @BindView(R.id.tv_number)
    TextView mNumber;
    @BindView(R.id.tv_shop_ys_webview)
    WebView webView;
    @BindView(R.id.tv_all_user_number)
    TextView mAllNumber;
    @BindView(R.id.lv_user_list)
    ListViewForScrollView listViewForScrollView;
    @BindView(R.id.bt_goods_lfet)
    TextView mDdtv;
    @BindView(R.id.bt_goods_rigit)
    TextView mPttv;
    @BindView(R.id.pop_mian)
    FrameLayout linearlayout;
    @BindView(R.id.ll_good_detail)
    RelativeLayout llTitle;
    @BindView(R.id.ll_offset)
    LinearLayout llOffset;
    @BindView(R.id.tv_kf_phone)
    TextView mKfTel;
    @BindView(R.id.scrollview)
    GradationScrollView scrollView;
    private TakePhotoPopWin pop;
    /**
     * Single-purchase price from the details response, used by the left button.
     */
    private String price;
    /**
     * Group price from the same response; it is the price shown in mPrice and used when starting
     * or joining a group.
     */
    private String sum;
    private String stock;
    private String did;
    private String countdown;
    private String openid;
    private String uid;
    /**
     * Goods details; null until onTypeShopGoodsYs runs, which goodsNotReady checks before any
     * purchase action.
     */
    GoodsDetailsBean bean;
    private String sid;
    private final List<PtuanYshouBean> userdata = new ArrayList<>();
    private UserAdapter adapter;
    private String spec_name_one;
    private String spec_name_two;
    private String spec_name_theree;
    /**
     * Spec options; stays null until onTypeShopSpec runs, and a non-null value is what sends
     * purchases to the spec popup instead of straight to the order screen.
     */
    private List<SpecBean> spec;
    private List<GoodBean.ContentBean.GooddetailBean> list = new ArrayList<>();
    private List<String> spec_value_one = new ArrayList<>();
    private List<String> spec_value_two = new ArrayList<>();
    private List<String> spec_value_theree = new ArrayList<>();
    /**
     * Group entries that onLongClick indexes into; unlike userdata it is only appended to, never
     * cleared.
     */
    private final List<PtuanYshouBean> listuser = new ArrayList<>();
    private List<String> all_user_list = new ArrayList<>();
    private UserPopupWindow popw;
    private String icon;
    private String sale_id;
    private String url;
    /**
     * Banner height in pixels, set once the first layout pass runs; while it is 0 every positive
     * scroll takes the fully opaque branch of onScrollChanged.
     */
    private int height;
    MoreWindow mMoreWindow;

    /**
     * The sid argument travels under the extra key "sid", which is the key initView reads back.
     */
    public static void startAction(Activity activity, boolean isFinish, String sid) {
        Intent intent = new Intent(activity, BookGoodsPuzzleActivity.class);

        intent.putExtra("sid", sid);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }

    }

    @Override
    public void initView() {
        float pixels = 20f * getResources().getDisplayMetrics().density;
        int ceil = (int) Math.ceil(pixels);
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        sid = getIntent().getStringExtra("sid");

        // Share link built from the stored uid; every share target in the menu sends this same
        // URL.
        url = "http://apix.shop.example/user/index/ejectHotQrCode/uid/" + uid;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) convenientBanner.getLayoutParams(); //取轮播图当前的布局参数
        // Banner takes 4/7 of the screen height in pixels, by integer division: a 1920 px screen
        // gives 7680 / 7 = 1097.
        linearParams.height = getScreenHeight(this) * 4 / 7;// 轮播图高度设为屏幕高度的4/7
        convenientBanner.setLayoutParams(linearParams); //使设置好的布局参数应用到轮播图


        container = new ScrollViewContainer(getApplicationContext());
        initListeners();
        // Two requests go out back to back; their callbacks may arrive in either order, so code
        // that needs both checks the fields rather than assuming an order.
        mPresenter.getTypeShopGoodsYs(ApiParamUtil.getShopDetailsBody(sid));
        mPresenter.getTypeshoplistuser(ApiParamUtil.getShopDetailsBody(sid));
        String text = "客服电话: 13000000000  (9:00-18:00)";
        SpannableString spanString = new SpannableString(text);
//字体颜色内容与颜色设置
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff40c2fc"));
        // Span 5 to 17 (end exclusive) covers the space after the colon and the 11 digits of the
        // number, so only the number is coloured, not the label or the hours.
        spanString.setSpan(span, 5, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mKfTel.setText(spanString);

    }

    /**
     * Reads the full display height through WindowManager metrics; used only to size the banner.
     */
    public int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);  //获得的是屏幕尺寸
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new
                DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Defers the scroll listener until the banner has a measured height, so onScrollChanged never
     * divides by a height that is still unknown.
     */
    private void initListeners() {
        //获取头布局的高度
        convenientBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                llTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Banner height after layout becomes the scroll distance over which the title bar
                // goes from clear to opaque.
                height = convenientBanner.getHeight();
                scrollView.setScrollViewListener(BookGoodsPuzzleActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_goods_puzzle;
    }

    @OnClick({R.id.iv_goods_back, R.id.rab_btn_shopping, R.id.tv_gd, R.id.iv_book_shop, R.id.tv_kf_phone, R.id.bt_goods_lfet, R.id.bt_goods_rigit})
    public void onViewClicked(View view) {
        // Each clickable id is routed here; the two buy buttons differ only in which price they
        // pass and the type code ("0" for single purchase, "2" for starting a group).
        switch (view.getId()) {
            case R.id.iv_goods_back:
                finish();
                break;
            case R.id.rab_btn_shopping:
                showMoreWindow(view);
                break;
            case R.id.tv_gd:
                iniDataPopwdin();
                break;
            case R.id.iv_book_shop://进入当前店铺
                ShopDetailsActivity.startAction(this, false, did, "0");
                break;
            case R.id.tv_kf_phone:
                dialog();
                break;
            case R.id.bt_goods_lfet:
                //商品有规格则弹出规格选择,否则直接跳转订单页面
                if (goodsNotReady()) {
                    break;
                }
                if (spec != null) {
                    // With specs, the popup takes over choosing the spec and builds the order
                    // itself; the last argument "0" means no existing group is joined.
                    popwin("0", price, "0");
                } else {
                    // Without specs, the price is written into bean first because the order screen
                    // receives bean and reads the price from it.
                    bean.setPrice(price);
                    SaleShopOrderActivity.startAction(this, false, bean, "0", null, "1", "0", "0");
                }
                break;
            case R.id.bt_goods_rigit:
                //商品有规格则弹出规格选择,否则直接跳转订单页面
                if (goodsNotReady()) {
                    break;
                }
                if (spec != null) {
                    popwin("2", sum, "0");
                } else {
                    // Same as the single-purchase path but with the group price and type "2".
                    bean.setPrice(sum);
                    SaleShopOrderActivity.startAction(this, false, bean, "0", null, "1", "2", "0");
                }
                break;

        }
    }



    /**
     * 分享
     *
     * @param view
     */
    private void showMoreWindow(View view) {
        // The share menu is built and initialised only once, then reused on each later click.
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(this, new MoreWindow.posionCallBack() {
                @Override
                public void OnListener(int position) {
                    // Menu positions 1 to 4 map to WeChat, WeChat Moments, QQ and Qzone; 5 only
                    // shows a toast, and any other position does nothing.
                    if (position == 1) {
                        weiXin(view);
                    } else if (position == 2) {
                        weixinCircle(view);
                    } else if (position == 3) {
                        qq(view);
                    } else if (position == 4) {
                        Qzone(view);
                    } else if (position == 5) {

                        ZXToastUtil.showToast("等待开发~");
                    }
                }
            });
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(view, 100);

    }

    public void qq(View view) {
        ShareUtils.shareWeb(BookGoodsPuzzleActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.QQ);
    }

    public void weiXin(View view) {
        ShareUtils.shareWeb(BookGoodsPuzzleActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN);
    }

    public void weixinCircle(View view) {
        ShareUtils.shareWeb(BookGoodsPuzzleActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void sina(View view) {
        ShareUtils.shareWeb(BookGoodsPuzzleActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.SINA);
    }

    public void Qzone(View view) {
        ShareUtils.shareWeb(BookGoodsPuzzleActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.QZONE);
    }




    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx,
                                int oldy) {
        // Title background alpha follows scroll distance: clear at the top, opaque past the banner
        // and linear in between.
        if (y <= 0) {//应该设置白色透明的时候设置范围
            llTitle.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
        } else if (y > 0 && y <= height) {//滑动头布局消失透明度渐变
            // Example: with height 600 and y 300, scale is 0.5, alpha 127.5, and the cast to int
            // gives 127.
            float scale = (float) y / height;//算出滑动距离比例
            float alpha = (255 * scale);
            llTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            llTitle.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
        }

    }

    /**
     * Binds localImages to the banner with an auto-turn every 4000 ms, looping and a centred page
     * indicator, then shows the first page.
     */
    private void init() {
        //自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .startTurning(4000).setOnItemClickListener(this)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(true);

        convenientBanner.setcurrentitem(0);
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Sets up the WebView for the goods detail page: JavaScript on, wide viewport fitted to the
     * screen, zoom allowed but without the on-screen controls, and no file access.
     */
    public void webView(String url1) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        //设置支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Default zoom is chosen by exact densityDpi: 240, 320 and the TV density get FAR, 120
        // gets CLOSE, and 160 or any other value gets MEDIUM.
        int mDensity = dm.densityDpi;
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The page is loaded before the client is set; the client only affects later navigations
        // from inside the page.
        webView.loadUrl(url1);
        //设置WebViewClient类
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {    //复写shouldOverrideUrlLoading()方法，使得打开网页时不调用系统浏览器， 而是在本WebView中显示
                String scheme = Uri.parse(url).getScheme();
                // Only http and https links are loaded in this same WebView; since true is always
                // returned, links with any other scheme are not opened at all.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

    }


    @Override
    public void onTypeShopGoodsYs(GoodsDetailsBean data) {
        // Store the shop id, both prices and the goods itself so the buttons, the shop link and
        // the popups can use them later.
        did = data.getDid();
        price = data.getPrice();
        sum = data.getSum();
        String count = data.getCount();
        if (count != null) {
            mNumber.setText(count + "人已拼团");
        }
        mPrice.setText(sum);
        String title = data.getTitle();
        mName.setText(title);
        // The first image becomes the popup icon, which assumes the response carries at least one
        // image.
        icon = data.getIcon().get(0);
        bean = data;
        // Images are appended to localImages, never replaced, and init then binds the whole list
        // to the banner.
        for (int i = 0; i < data.getIcon().size(); i++) {
            localImages.add(data.getIcon().get(i));
        }
        init();
        // A raw price is put in and shown struck through, and its currency mark is revealed only
        // when the raw price exists.
        if (data.getRaw() != null) {
            mRaw.setText(data.getRaw());
            mRaw.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mRawY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mRawY.setVisibility(View.VISIBLE);
        }
        // Specs are only requested when the goods has the flag "1"; goodsNotReady uses the same
        // flag to wait for them.
        if (bean.getSpecs().equals("1")) {
            mPresenter.getTypeshopspec(ApiParamUtil.getShopDetailsBody(sid));
        }
        String count1 = data.getCount();
        mAllNumber.setText(count1 + "人正在拼团,可直接参与");
        // Button labels put the single price over "单独购买" (buy alone) and the group price over
        // "发起拼团" (start a group).
        mDdtv.setText("¥" + data.getPrice() + "\n单独购买");
        mPttv.setText("¥" + data.getSum() + "\n发起拼团");
        init();
        // Detail HTML comes from the server page for this sid rather than from fields of the
        // response.
        webView("http://apix.shop.example/user/Content/GoodsDetails?sid=" + sid);
    }


    @Override
    public void onTypeShopSpec(List<SpecBean> data) {
        this.spec = data;
    }

    @Override
    public void onTypeShopListUser(List<PtuanYshouBean> data) {
        // userdata is replaced on each callback; the adapter is recreated so the list shows only
        // the latest entries.
        userdata.clear();
        userdata.addAll(data);
        adapter = new UserAdapter(this, userdata);
        listViewForScrollView.setAdapter(adapter);
        listViewForScrollView.setDivider(null);
        listuser.addAll(data);
    }

    private int positons;

    /**
     * True while bean is missing, or while bean has the spec flag "1" and the spec list is still
     * null.
     */
    private boolean goodsNotReady() {
        return bean == null || ("1".equals(bean.getSpecs()) && spec == null);
    }

    /**
     * Joins an existing group: the entry at positons in listuser supplies the group id passed on
     * as the last argument, so positons must be a valid index into listuser.
     */
    public void onLongClick(int positons) {
        this.positons = positons;
        if (goodsNotReady()) {
            return;
        }
        if (spec != null) {
            // Group price and type "2" as for starting a group, but with a real group id instead
            // of "0".
            popwin("2", sum, listuser.get(positons).getId());
        } else {
            bean.setPrice(sum);
            SaleShopOrderActivity.startAction(this, false, bean, "0", null, "1", "2", listuser.get(positons).getId());
        }
    }

    /**
     * A new popup is created on each call and shown anchored at the bottom of pop_mian; the window
     * is dimmed to 0.8 alpha and set back to 1.0 when the popup closes.
     */
    public void popwin(String type, String price, String gid) {
        pop = new TakePhotoPopWin(this);
        pop.show(this, sid, spec, icon, price, false, type, bean, gid);
        pop.showAtLocation((View)this.findViewById(R.id.pop_mian), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.8f;
        this.getWindow().setAttributes(params);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //  popupwindow隐藏时恢复屏幕正常透明度
                WindowManager.LayoutParams params = BookGoodsPuzzleActivity.this.getWindow().getAttributes();
                params.alpha = 1.0f;
                BookGoodsPuzzleActivity.this.getWindow().setAttributes(params);
            }
        });
    }

    ///显示popwindow
    private void iniDataPopwdin() {
        // Lists the same group entries as listuser in a centred popup; the window dims to 0.7
        // alpha and is restored to 1.0 when the popup closes.
        popw = new UserPopupWindow(this, listuser, null, R.style.Transparent_Dialog);
        popw.showAtLocation(linearlayout, Gravity.CENTER, 0, 0);
        popw.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.7f;
        this.getWindow().setAttributes(lp);
        // A background drawable is set on the popup before it is used, together with the dismiss
        // listener that undoes the dimming.
        popw.setBackgroundDrawable(new BitmapDrawable());
        popw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //  popupwindow隐藏时恢复屏幕正常透明度
                WindowManager.LayoutParams params = BookGoodsPuzzleActivity.this.getWindow().getAttributes();
                params.alpha = 1.0f;
                BookGoodsPuzzleActivity.this.getWindow().setAttributes(params);
            }
        });
    }

    public void diallPhone(String numer) {
        // Opens the dialler with the number filled in; the DIAL action only prepares the call and
        // the user still has to place it.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + numer));
        startActivity(phoneIntent);
    }

    /**
     * 弹出框的实现
     */
    protected void dialog() {
        // Asks for confirmation first; only the positive button opens the dialler, and cancel just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认要拨打电话吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //打开拨号界面
                diallPhone("13000000000");

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        //创建弹出框
        builder.create().show();
    }
}
