/*
 * Connects a GoodsActivity to its inflated views. The constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches click listeners that all call the
 * activity's single onViewClicked method. The six clickable views are also kept in fields here so
 * that unbind can later remove their listeners. Construction needs the activity's layout to be in
 * place already. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.valravex.wowo.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valravex.wowo.R;
import com.valravex.wowo.view.view.GradationScrollView;
import com.valravex.wowo.view.view.ScrollViewContainer;

public class GoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private GoodsActivity target;

    /**
     * Kept only so unbind can remove each clickable view's listener; they are assigned and cleared
     * in the same order.
     */
    private View view2131296635;
    private View view2131296571;
    private View view2131296572;
    private View view2131296577;
    private View view2131296574;
    private View view2131296575;

    @UiThread
    public GoodsActivity_ViewBinding(GoodsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the source hierarchy or the view is
        // not of the requested class; the quoted text only names the target in that error.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", GradationScrollView.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'convenientBanner'", ConvenientBanner.class);
        target.mYang = Utils.findRequiredViewAsType(source, R.id.tv_yang, "field 'mYang'", TextView.class);
        target.mRaw = Utils.findRequiredViewAsType(source, R.id.tv_goods_raw, "field 'mRaw'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mPrice'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTitle'", TextView.class);
        target.mSell = Utils.findRequiredViewAsType(source, R.id.tv_goods_sell, "field 'mSell'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llTitle'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_desc, "field 'webView'", WebView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'container'", ScrollViewContainer.class);
        target.llOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'llOffset'", LinearLayout.class);
        // This view is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_kf_phone, "field 'mKfTel' and method 'onViewClicked'");
        target.mKfTel = Utils.castView(view, R.id.tv_kf_phone, "field 'mKfTel'", TextView.class);
        view2131296635 = view;
        // The debouncing listener filters rapid repeat clicks, and each handler passes the clicked
        // view on so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining five views have no field in the activity and are bound only to route their
        // clicks.
        view = Utils.findRequiredView(source, R.id.iv_goods_back, "method 'onViewClicked'");
        view2131296571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods_shop, "method 'onViewClicked'");
        view2131296572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_goods_lft, "method 'onViewClicked'");
        view2131296577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods_cart, "method 'onViewClicked'");
        view2131296574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_goods_rigit, "method 'onViewClicked'");
        view2131296575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target locally and nulling the field first makes a second unbind call fail
        // with the exception instead of clearing fields twice.
        GoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.convenientBanner = null;
        target.mYang = null;
        target.mRaw = null;
        target.mPrice = null;
        target.mTitle = null;
        target.mSell = null;
        target.llTitle = null;
        target.webView = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.container = null;
        target.llOffset = null;
        target.mKfTel = null;

        // Each anonymous listener holds the activity, so removing them stops these views from
        // keeping the activity reachable.
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296577.setOnClickListener(null);
        view2131296577 = null;
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
    }
}
