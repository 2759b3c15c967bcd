/*
 * Connects SettingUpActivity to its layout. The constructor looks up seven views into the
 * activity's fields and puts debounced click listeners on eleven views, and each listener passes
 * the click to onViewClicked. unbind reverses all of this exactly once: it nulls the fields and
 * removes every listener, and a second call throws IllegalStateException.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;
import com.valravex.wowo.view.view.CircleImageView;

public class SettingUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingUpActivity target;

  /**
   * Each of these eleven fields keeps one clicked view so that unbind can remove its listener
   * later.
   */
  private View view2131297462;

  private View view2131296961;

  private View view2131296960;

  private View view2131296956;

  private View view2131296963;

  private View view2131296958;

  private View view2131296957;

  private View view2131296373;

  private View view2131296962;

  private View view2131296964;

  private View view2131296586;

  @UiThread
  public SettingUpActivity_ViewBinding(SettingUpActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be in
    // place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUpActivity_ViewBinding(final SettingUpActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method in the exception thrown when a view is
    // missing or has the wrong type.
    target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.text_setting_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.text_setting_age, "field 'mTvAge'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.text_setting_phone, "field 'mPhone'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.text_setting_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.text_setting_address, "field 'mAddress'", TextView.class);
    // The avatar is both a bound field and a click target, so it is looked up once, cast for the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_setting_avatar, "field 'mHeadPoto' and method 'onViewClicked'");
    target.mHeadPoto = Utils.castView(view, R.id.img_setting_avatar, "field 'mHeadPoto'", CircleImageView.class);
    view2131296586 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ten views only pass clicks on; none of them is stored in a field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting_phone, "method 'onViewClicked'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting_name, "method 'onViewClicked'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting_about, "method 'onViewClicked'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting_sex, "method 'onViewClicked'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting_age, "method 'onViewClicked'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting_address, "method 'onViewClicked'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_setting, "method 'onViewClicked'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting_pwd, "method 'onViewClicked'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting_versions, "method 'onViewClicked'");
    view2131296964 = view;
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
    SettingUpActivity target = this.target;
    // A second call finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound view field of the activity is null, so the activity must not
    // use them again.
    target.mTtile = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mPhone = null;
    target.mName = null;
    target.mAddress = null;
    target.mHeadPoto = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through target.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
