/*
 * Shows a message popup at 75% of the screen width and 70% of its height, with a title, body text,
 * a bottom button and a close icon. The mold string sets both the button's look and its action.
 * For "0" the button keeps the layout's own label and background. For any other value the label
 * becomes "查看详情" and the background turns blue. sid is the id the opened screen receives. Both the
 * button and the close icon dismiss the window.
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
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.my.MyOrderActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class MeeisgWindow extends PopupWindow {

    private ArrayList<String> Stringlist = new ArrayList<>();
    private LayoutInflater mInflater;
    private View mContentView;
    Context mContext;
    private List<String> admin;
    private FrameLayout frameLayout;
    private TextView tvok;
    private TextView mDesc;
    private ImageView mClean;
    private String sid;
    private String mold;
    private String title;
    private TextView mTtile;
    private String content;


    public MeeisgWindow(Context context, String sid, String mold, String title, String content, AttributeSet set, int def) {
        super(context, set, def, 0);
        this.sid = sid;
        this.mold = mold;
        this.title = title;
        this.content = content;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mContentView = mInflater.inflate(R.layout.pop_megisg, null);
        initView();
        mDesc.setText(content);
        mTtile.setText(title);
        // mold must be non-null, since equals is called on it directly. Values outside "0" to "4"
        // still get the detail label and blue background, even though a tap on them opens nothing.
        if (!mold.equals("0")) {
            tvok.setText("查看详情");
            tvok.setBackgroundResource(R.drawable.shape_msg_boom_bule);
        }
        tvok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "1" to "4" open a screen; "0" and unknown values open nothing. The popup
                // closes in every case.
                if (!mold.equals("0")) {
                    if (mold.equals("1")) {
                        // The activity casts here and below require mContext to be an Activity.
                        MyOrderActivity.startAction((Activity) mContext, false);
                    } else if (mold.equals("2")) {
                        // Shop details and goods take the same arguments: sid as the item id and a
                        // fixed "0" as the last value.
                        ShopDetailsActivity.startAction((Activity) mContext, false, sid, "0");
                    } else if (mold.equals("3")) {
                        GoodsActivity.startAction((Activity) mContext, false, sid, "0");
                    } else if (mold.equals("4")) {
                        // Hands WebActivity a fixed base address and sid as separate arguments, so
                        // sid is never appended here.
                        WebActivity.startAction((Activity) mContext, false, "http://server.example/user/Content/newsDetails/id/", sid, "0");

                    }
                }
                MeeisgWindow.this.dismiss();
            }
        });
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MeeisgWindow.this.dismiss();
            }
        });
        setContentView(mContentView);
        //窗口尺寸
        int h = context.getResources().getDisplayMetrics().heightPixels;
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // On a 1080 by 1920 screen this gives a window 1344 pixels high and 810 pixels wide.
        setHeight(Math.round(h * 0.7f));
        setWidth(Math.round(w * 0.75f));
        //动画效果
        setAnimationStyle(R.style.MyPopupWindow);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Only ACTION_OUTSIDE is consumed; every other touch falls through to the popup's normal
        // handling.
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
     * Runs before the constructor's setText calls, which need all four views to be found in
     * pop_megisg.
     */
    private void initView() {
        tvok = (TextView) mContentView.findViewById(R.id.tv_msg_boom);
        mDesc = (TextView) mContentView.findViewById(R.id.tv_msg_desc);
        mClean = (ImageView) mContentView.findViewById(R.id.iv_msg_celan);
        mTtile = (TextView) mContentView.findViewById(R.id.tv_msg_title);

    }

    private void initListener() {
    }
}
