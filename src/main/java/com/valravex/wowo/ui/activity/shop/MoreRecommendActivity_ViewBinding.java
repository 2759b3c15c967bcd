/*
 * Connects a MoreRecommendActivity to its refresh layout, title and list by looking each one up by
 * id, and routes back-button clicks to onViewClicked. unbind clears these fields and the listener,
 * and it throws if called a second time.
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

public class MoreRecommendActivity_ViewBinding implements Unbinder {
    private MoreRecommendActivity target;

    private View view2131296884;

    @UiThread
    public MoreRecommendActivity_ViewBinding(MoreRecommendActivity target) {
        // The decor view is the search root, so this must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreRecommendActivity_ViewBinding(final MoreRecommendActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_more_special, "field 'listView'", ListView.class);
        // The back button has no field in the activity. It is looked up only to attach the
        // listener, and it is kept here so unbind can remove that listener.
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
        MoreRecommendActivity target = this.target;
        // A null target means unbind already ran. Nulling it right after the check makes any later
        // call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mTitle = null;
        target.listView = null;

        view2131296884.setOnClickListener(null);
        view2131296884 = null;
    }
}
