/*
 * Binds the title and the three password inputs of PwdModificationActivity and routes clicks from
 * both the back view and the confirm button to the same onViewClicked, which tells them apart by
 * id. Each clickable view is held in its own field so unbind can remove its listener. unbind also
 * nulls the four view fields and throws if called a second time.
 */
package com.valravex.wowo.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valravex.wowo.R;

public class PwdModificationActivity_ViewBinding implements Unbinder {
    private PwdModificationActivity target;

    private View view2131297462;
    private View view2131296354;

    @UiThread
    public PwdModificationActivity_ViewBinding(PwdModificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PwdModificationActivity_ViewBinding(final PwdModificationActivity target, View source) {
        this.target = target;

        View view;
        target.mTtile = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'mTtile'", TextView.class);
        // Each lookup throws if the id is absent from the layout or the view is not an EditText.
        target.mFormerPwd = Utils.findRequiredViewAsType(source, R.id.et_former_pwd, "field 'mFormerPwd'", EditText.class);
        target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mNewPwd'", EditText.class);
        target.mNewPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_two, "field 'mNewPwdTwo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ui_back, "method 'onViewClicked'");
        view2131297462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local variable is reused for the confirm button, so the field set next is the only
        // lasting reference to it.
        view = Utils.findRequiredView(source, R.id.bt_new_pwd_ok, "method 'onViewClicked'");
        view2131296354 = view;
        // Debouncing keeps a quick double tap from sending two change requests.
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
        PwdModificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTtile = null;
        target.mFormerPwd = null;
        target.mNewPwd = null;
        target.mNewPwdTwo = null;

        // Both listeners are removed, so no click can reach the activity after unbind.
        view2131297462.setOnClickListener(null);
        view2131297462 = null;
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
    }
}
