/*
 * Binds the title, pager and tab views of MyOrderActivity by id and routes clicks on the back view
 * to onViewClicked. unbind clears those fields and the listener. A missing or wrongly typed view
 * throws during construction.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    private View view2131297462;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // With no root given, the whole window decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
        view2131297462 = view;
        // The listener forwards the clicked view, so onViewClicked can switch on its id.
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
        MyOrderActivity target = this.target;
        // unbind may run only once; target is cleared before the fields, so a repeat call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTtile = null;
        target.viewPager = null;
        target.tabLayout = null;

        // Detaching the listener lets the back view stop holding a path to the activity.
        view2131297462.setOnClickListener(null);
        view2131297462 = null;
    }
}
