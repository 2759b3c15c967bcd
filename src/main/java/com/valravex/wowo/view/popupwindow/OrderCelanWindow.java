/*
 * Shows a list of cancel reasons at 85% of the screen width and 60% of its height. Tapping a row
 * stores that entry's id and marks the row checked through the adapter. The OK text then hands the
 * stored id to the StatusListener and leaves the window open. The other text only closes it.
 * showDimmed is the display path: it centers the window over a parent view and dims the activity
 * until the window closes.
 */
package com.valravex.wowo.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.widget.adapter.OrderCauseAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderCelanWindow extends PopupWindow {

    private ArrayList<String> Stringlist = new ArrayList<>();
    private LayoutInflater mInflater;
    private View mContentView;
    Context mContext;
    private List<String> admin;
    private FrameLayout frameLayout;
    private ListView mLv;
    private OrderCauseAdapter adapter;
    private List<OrderDetailsXRBean.ListBean> beans = new ArrayList();
    private TextView mCelan;
    private TextView mOk;
    private String desc;
    private TextView mDesc;
    private String kid;
    private List<OrderDetailsXRBean.ListBean> userdata = new ArrayList();
    private List<String> userlist = new ArrayList();
    private int positions;
    private StatusListener mStatuslistner;

    public OrderCelanWindow(Context context, List<OrderDetailsXRBean.ListBean> beans, String desc, AttributeSet set, int def, StatusListener mStatusListener) {
        super(context, set, def, 0);
        this.mContext = context;
        this.desc = desc;
        this.mStatuslistner = mStatusListener;
        this.beans = beans;
        mInflater = LayoutInflater.from(context);
        mContentView = mInflater.inflate(R.layout.item_pop_order_celan, null);
        initView();
        userdata.clear();
        // userdata is a separate list filled with the caller's entries, so later changes to the
        // caller's list don't change the adapter's rows. A null beans list throws here.
        userdata.addAll(this.beans);
        adapter = new OrderCauseAdapter(mContext, userdata);
        mLv.setAdapter(adapter);
        mLv.setDivider(null);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // kid stays null until a row is tapped, so pressing OK first passes null to
                // onCelan. Tapping another row overwrites kid, so only the latest choice is kept.
                kid = userdata.get(i).getIdX();
                // setChecked has to come before the invalidate call, so that the redrawn rows show
                // the new checked position.
                adapter.setChecked(i);
                adapter.notifyDataSetInvalidated();
            }
        });
        mDesc.setText(desc);
        mCelan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderCelanWindow.this.dismiss();
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, OK does nothing: the window stays open and the chosen id is
                // dropped.
                if (mStatuslistner != null)
                    mStatuslistner.onCelan(kid);
            }
        });
        setContentView(mContentView);
        //窗口尺寸
        int h = context.getResources().getDisplayMetrics().heightPixels;
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // On a 1080 by 1920 screen this gives a window 1152 pixels high and 918 pixels wide.
        setHeight(Math.round(h * 0.6f));
        setWidth(Math.round(w * 0.85f));
        //动画效果
        setAnimationStyle(R.style.MyPopupWindow);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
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
     * Shows the window in the middle of the activity, dimmed to 0.7 until the window closes. A
     * background drawable lets a touch outside close it, which fires the dismiss listener.
     */
    public void showDimmed(final Activity activity, View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The alpha is written to the activity's own window, so the whole screen behind the popup
        // fades to 70% opacity.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        setBackgroundDrawable(new BitmapDrawable());
        // Each call replaces any dismiss listener set before. That listener is the only thing that
        // sets the alpha back to 1, so the screen stays dimmed if a later caller overrides it.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    private void initView() {
        mLv = (ListView) mContentView.findViewById(R.id.lv_order_celan);
        mDesc = (TextView) mContentView.findViewById(R.id.tv_order_clean_desc);
        mCelan = (TextView) mContentView.findViewById(R.id.tv_clean);
        mOk = (TextView) mContentView.findViewById(R.id.tv_ok);

    }

    /**
     * onCelan receives the id of the last tapped reason, or null when no row was tapped.
     */
    public interface StatusListener {
        void onCelan(String kid);
    }
}
