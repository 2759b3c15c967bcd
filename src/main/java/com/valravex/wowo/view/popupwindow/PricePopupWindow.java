/*
 * Shows an amount-entry popup sized as a share of the screen. Its button reads the typed amount
 * and, if it is not blank, opens DsPayActivity with that amount and the order id given at
 * construction. The context passed in must be an Activity, because the click handler casts it to
 * start the payment screen. A touch interceptor absorbs outside-touch events so the popup's own
 * handling never sees them.
 */
package com.valravex.wowo.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valravex.wowo.R;
import com.valravex.wowo.ui.activity.my.DsPayActivity;
import com.valravex.wowo.widget.adapter.UserAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入金额的PopupWindow
 */
public class PricePopupWindow extends PopupWindow {
    Context mContext;
    private EditText mPrice;
    private Button mDs;
    private ListView mLv;
    private FrameLayout frameLayout;
    private LayoutInflater mInflater;
    private View mContentView;
    private List<String> admin;
    private UserAdapter adapter;
    private ArrayList<String> Stringlist = new ArrayList<>();
    private String order_id;

    public PricePopupWindow(Context context, String order_id, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        mContext = context;
        this.order_id = order_id;
        mInflater = LayoutInflater.from(context);
        mContentView = mInflater.inflate(R.layout.pop_price, null);
        initView();
        mDs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mPrice.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected with a toast. Any other
                // text, numeric or not, is passed on unchanged. The popup is not dismissed after
                // DsPayActivity is started.
                if (TextUtils.isEmpty(s)) {
                    ZXToastUtil.showToast("金额不能为空");
                    return;
                }


                DsPayActivity.startAction((Activity) mContext, false, s, PricePopupWindow.this.order_id);


            }
        });
        setContentView(mContentView);
        // 获取屏幕参数
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        // 初始化窗口大小
        this.setHeight(Math.round(screenHeight * 0.35f));
        this.setWidth(Math.round(screenWidth * 0.8f));
        // 窗口的弹入弹出动画
        this.setAnimationStyle(R.style.MyPopupWindow);
        // popwindow可聚焦
        this.setFocusable(true);
        // 点击外部popwindow消失
        this.setOutsideTouchable(true);
        // 设置窗口大小改变到可触
        this.setTouchable(true);
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes ACTION_OUTSIDE before the popup's default touch handling
                // sees it; every other event returns false and proceeds normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Binds the buttons and fields from the inflated layout. It must run before the click listener
     * is attached, because that listener is set on mDs.
     */
    private void initView() {
        mDs = (Button) mContentView.findViewById(R.id.pop_bt_ds);
        mPrice = (EditText) mContentView.findViewById(R.id.pop_et_price);
        mLv = (ListView) mContentView.findViewById(R.id.lv_user_list);
    }






    private void initListener() {

    }
}
