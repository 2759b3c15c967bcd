/*
 * Shows a full-width password popup whose content is a PassView; when the PassView reports input
 * finished, the typed password is passed to the host activity's showString and the popup closes.
 * The constructor must receive an IntegralWithdrawActivity, because inputFinish casts the stored
 * context to that type.
 */
package com.valravex.wowo.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valravex.wowo.R;
import com.valravex.wowo.ui.activity.my.IntegralWithdrawActivity;
import com.valravex.wowo.view.view.OnPasswordInputFinish;
import com.valravex.wowo.view.view.PassView;

/**
 * 积分提现输入密码
 */
public class PopupwindowTransfer extends PopupWindow implements OnPasswordInputFinish {
    private View contentView;
    private Context context;
    private PassView passView;


    public PopupwindowTransfer(Activity activity) {
        context = activity;
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_transfer, null);
        activity.getWindowManager().getDefaultDisplay().getHeight();
        activity.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        passView = new PassView(activity);
        // This second setContentView replaces the inflated pop_transfer layout, so the PassView is
        // what the popup actually displays.
        this.setContentView(passView);
        passView.setOnFinishInput(this);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Works as a toggle: calling it while the popup is showing dismisses it instead. The x
        // offset is a third of the anchor's layout width in integer division. A 300 px width gives
        // 100 px, while MATCH_PARENT (-1) or WRAP_CONTENT (-2) both give 0.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width / 3, 18);
        } else {
            this.dismiss();
        }
    }


    @Override
    public void inputFinish() {
        ((IntegralWithdrawActivity) context).showString(passView.getStrPassword());
        this.dismiss();
    }
}
