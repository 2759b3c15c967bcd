/*
 * Binds the title view of PartherActivity and hooks the back view's clicks to onViewClicked.
 * unbind nulls the title field, detaches the listener and refuses to run twice.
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

public class PartherActivity_ViewBinding implements Unbinder {
    private PartherActivity target;

    private View view2131297462;

    @UiThread
    public PartherActivity_ViewBinding(PartherActivity target) {
        // The window's decor view is used as the root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartherActivity_ViewBinding(final PartherActivity target, View source) {
        this.target = target;

        View view;
        // Throws at construction if ui_title is absent or is not a TextView.
        target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
        view2131297462 = view;
        // Debounced, so quick repeated taps do not call finish more than once in a row.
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
        PartherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTtile = null;

        // The back view is stored only so its listener can be removed here.
        view2131297462.setOnClickListener(null);
        view2131297462 = null;
    }
}
