/*
 * Connects a MoreSpecialActivity to its refresh layout, title and list by looking each one up by
 * id, and sends back-button clicks to onViewClicked. unbind releases these fields and the
 * listener, and it throws if called twice.
 */
package com.valravex.wowo.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;

public class MoreSpecialActivity_ViewBinding implements Unbinder {
    private MoreSpecialActivity target;

    private View view2131296884;

    @UiThread
    public MoreSpecialActivity_ViewBinding(MoreSpecialActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreSpecialActivity_ViewBinding(final MoreSpecialActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_more_special, "field 'listView'", ListView.class);
        // The back button has no field in the activity. It is stored here only so unbind can
        // remove its click listener.
        view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
        view2131296884 = view;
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
        MoreSpecialActivity target = this.target;
        // The check and the nulling of target together allow exactly one successful unbind. A
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mTitle = null;
        target.listView = null;

        view2131296884.setOnClickListener(null);
        view2131296884 = null;
    }
}
