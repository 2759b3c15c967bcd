/*
 * Shows a promotional popup at 95% of the screen width and 30% of its height. Picasso loads an
 * image from the btn string into it. Tapping the image opens PopupActivityActivity with the hot,
 * color, btnimg and foncolor strings, then closes the popup. The close icon only dismisses it. No
 * show method exists here, so the caller displays the window with PopupWindow's own methods.
 */
package com.valravex.wowo.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.squareup.picasso.Picasso;
import com.valravex.wowo.R;
import com.valravex.wowo.ui.activity.home.PopupActivityActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePopupWindow extends PopupWindow {

    private ArrayList<String> Stringlist = new ArrayList<>();
    private LayoutInflater mInflater;
    private View mContentView;
    Context mContext;
    private List<String> admin;
    private FrameLayout frameLayout;
    private ImageView ivbg;
    private ImageView mClean;
    private String btn;
    private String hot;
    private String color;
    private String btnimg;
    private String foncolor;


    public HomePopupWindow(Context context, String btn, String hot, String color, String btnimg, String foncolor, AttributeSet set, int def) {
        // Passes the caller's attribute set and def as the default style attribute, and 0 as the
        // style resource.
        super(context, set, def, 0);
        this.btn = btn;
        this.hot = hot;
        this.color = color;
        this.btnimg = btnimg;
        this.foncolor = foncolor;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mContentView = mInflater.inflate(R.layout.pop_admin, null);
        // initView must run before the Picasso load and the listeners below, because they use ivbg
        // and mClean, which stay null until it runs.
        initView();
        Picasso.with(mContext).load(btn).into(ivbg);
        ivbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs mContext to be an Activity; any other Context throws
                // ClassCastException when the image is tapped. The four strings are passed on
                // unchanged.
                PopupActivityActivity.startAction((Activity) mContext, false, hot, color, btnimg, foncolor);
                HomePopupWindow.this.dismiss();
            }
        });
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePopupWindow.this.dismiss();
            }
        });
        setContentView(mContentView);
        //窗口尺寸
        int h = context.getResources().getDisplayMetrics().heightPixels;
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // On a 1080 by 1920 screen this gives a 576-pixel-high, 1026-pixel-wide window, with each
        // size rounded to the nearest pixel.
        setHeight(Math.round(h * 0.3f));
        setWidth(Math.round(w * 0.95f));
        //动画效果
        setAnimationStyle(R.style.MyPopupWindow);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // ACTION_OUTSIDE returns true, so the interceptor consumes outside touches. Every other
        // action returns false and reaches the popup's normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == event.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Both ids must exist in pop_admin; otherwise the fields stay null and the constructor fails
     * when it uses them.
     */
    private void initView() {
        ivbg = (ImageView) mContentView.findViewById(R.id.iv_home_bg);
        mClean = (ImageView) mContentView.findViewById(R.id.iv_pop_celan);

    }

    private void initListener() {
    }
}
