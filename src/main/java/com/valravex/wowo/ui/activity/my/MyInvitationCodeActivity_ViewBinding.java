/*
 * Connects a MyInvitationCodeActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and wires the back view to onViewClicked; unbind
 * reverses this. When no root view is given, the window's decor view is searched. The back view is
 * kept in a field so unbind can detach its listener, and a second unbind throws
 * IllegalStateException.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;

public class MyInvitationCodeActivity_ViewBinding implements Unbinder {
    private MyInvitationCodeActivity target;

    private View view2131297462;

    @UiThread
    public MyInvitationCodeActivity_ViewBinding(MyInvitationCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInvitationCodeActivity_ViewBinding(final MyInvitationCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that error.
        target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_invitation_code, "field 'listView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mDayA = Utils.findRequiredViewAsType(source, R.id.tv_day_a, "field 'mDayA'", TextView.class);
        target.mDayB = Utils.findRequiredViewAsType(source, R.id.tv_day_b, "field 'mDayB'", TextView.class);
        target.mWholeA = Utils.findRequiredViewAsType(source, R.id.tv_whole_a, "field 'mWholeA'", TextView.class);
        target.mWholeB = Utils.findRequiredViewAsType(source, R.id.tv_whole_b, "field 'mWholeB'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
        view2131297462 = view;
        // The debouncing listener filters repeated clicks in quick succession, so a fast double
        // tap on back reaches onViewClicked once.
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
        MyInvitationCodeActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here instead of nulling
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTtile = null;
        target.radioGroup = null;
        target.listView = null;
        target.mRefreshLayout = null;
        target.mDayA = null;
        target.mDayB = null;
        target.mWholeA = null;
        target.mWholeB = null;

        // Removing the listener drops the anonymous listener that holds the activity; the view
        // reference is then dropped too.
        view2131297462.setOnClickListener(null);
        view2131297462 = null;
    }
}
