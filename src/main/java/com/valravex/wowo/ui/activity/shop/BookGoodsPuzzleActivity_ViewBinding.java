/*
 * Connects BookGoodsPuzzleActivity's package-visible fields and click handler to its inflated
 * layout. The constructor looks up each view below the source root and stores it in the matching
 * field. For every click target it also keeps the view in a private field and attaches a listener
 * that passes the tapped view to target.onViewClicked. unbind reverses both steps and may run only
 * once. Construction must follow the layout being set, since every lookup is required and fails
 * when the id is missing.
 */
package com.valravex.wowo.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valravex.wowo.R;
import com.valravex.wowo.view.view.GradationScrollView;
import com.valravex.wowo.view.view.ListViewForScrollView;
import com.valravex.wowo.view.view.ScrollViewContainer;

/**
 * Binds the goods detail views of BookGoodsPuzzleActivity and routes its seven click targets to
 * onViewClicked; the service phone and the two order buttons are both fields and click targets.
 */
public class BookGoodsPuzzleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private BookGoodsPuzzleActivity target;

  /**
   * Each of these seven fields keeps one click target so unbind can detach its listener.
   */
  private View view2131558596;

  private View view2131558597;

  private View view2131558592;

  private View view2131558599;

  private View view2131558595;

  private View view2131558590;

  private View view2131558593;

  @UiThread
  public BookGoodsPuzzleActivity_ViewBinding(BookGoodsPuzzleActivity target) {
    // Binding against an activity uses its decor view as the root, so views anywhere in the window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookGoodsPuzzleActivity_ViewBinding(final BookGoodsPuzzleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the quoted text only names the field in the
    // error raised when the view is absent or of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'container'", ScrollViewContainer.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'convenientBanner'", ConvenientBanner.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mPrice'", TextView.class);
    target.mRaw = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_yl, "field 'mRaw'", TextView.class);
    target.mRawY = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_yl_y, "field 'mRawY'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_shop_ys_webview, "field 'webView'", WebView.class);
    target.mAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_user_number, "field 'mAllNumber'", TextView.class);
    target.listViewForScrollView = Utils.findRequiredViewAsType(source, R.id.lv_user_list, "field 'listViewForScrollView'", ListViewForScrollView.class);
    // Views that are both a field and a click target are found once as plain Views, then cast for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_goods_lfet, "field 'mDdtv' and method 'onViewClicked'");
    target.mDdtv = Utils.castView(view, R.id.bt_goods_lfet, "field 'mDdtv'", TextView.class);
    view2131558596 = view;
    // The debouncing listener drops a tap that comes while an earlier one is still being handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goods_rigit, "field 'mPttv' and method 'onViewClicked'");
    target.mPttv = Utils.castView(view, R.id.bt_goods_rigit, "field 'mPttv'", TextView.class);
    view2131558597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type here must match the layout: pop_mian is bound as a FrameLayout, and a layout with
    // another kind of view there fails the cast.
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.pop_mian, "field 'linearlayout'", FrameLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llTitle'", RelativeLayout.class);
    target.llOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'llOffset'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kf_phone, "field 'mKfTel' and method 'onViewClicked'");
    target.mKfTel = Utils.castView(view, R.id.tv_kf_phone, "field 'mKfTel'", TextView.class);
    view2131558592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", GradationScrollView.class);
    // The back icon, cart button, tv_gd and book-shop icon are click targets only; no activity
    // field holds them.
    view = Utils.findRequiredView(source, R.id.iv_goods_back, "method 'onViewClicked'");
    view2131558599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rab_btn_shopping, "method 'onViewClicked'");
    view2131558595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gd, "method 'onViewClicked'");
    view2131558590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book_shop, "method 'onViewClicked'");
    view2131558593 = view;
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
    BookGoodsPuzzleActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; the local copy is used for the clearing below.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after unbind;
    // code using them afterwards gets null.
    target.container = null;
    target.convenientBanner = null;
    target.mName = null;
    target.mPrice = null;
    target.mRaw = null;
    target.mRawY = null;
    target.mNumber = null;
    target.webView = null;
    target.mAllNumber = null;
    target.listViewForScrollView = null;
    target.mDdtv = null;
    target.mPttv = null;
    target.linearlayout = null;
    target.llTitle = null;
    target.llOffset = null;
    target.mKfTel = null;
    target.scrollView = null;

    // Listeners are removed because each one captures target; left in place, a view would keep the
    // activity reachable and a late tap could call onViewClicked after unbind.
    view2131558596.setOnClickListener(null);
    view2131558596 = null;
    view2131558597.setOnClickListener(null);
    view2131558597 = null;
    view2131558592.setOnClickListener(null);
    view2131558592 = null;
    view2131558599.setOnClickListener(null);
    view2131558599 = null;
    view2131558595.setOnClickListener(null);
    view2131558595 = null;
    view2131558590.setOnClickListener(null);
    view2131558590 = null;
    view2131558593.setOnClickListener(null);
    view2131558593 = null;
  }
}
