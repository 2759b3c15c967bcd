/*
 * Shows a confirmation popup with cancel and OK texts, 80% of the screen width wide and as tall as
 * its content. Cancel dismisses the window. OK calls setIsOk(true) on the callback and does not
 * close the window itself. It uses the plain context-only PopupWindow constructor.
 */
package com.valravex.wowo.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valravex.wowo.R;

import java.util.ArrayList;
import java.util.List;

public class PopWindowChargeBackOk extends PopupWindow {

    private ArrayList<String> Stringlist = new ArrayList<>();
    private LayoutInflater mInflater;
    private View mContentView;
    Context mContext;
    private List<String> admin;
    private TextView mClean;
    private TextView mOk;
    private okCallBack okCallBack;

    public PopWindowChargeBackOk(Context context, okCallBack okCallBack) {
        super(context);
        this.mContext = context;
        this.okCallBack = okCallBack;
        mInflater = LayoutInflater.from(context);
        mContentView = mInflater.inflate(R.layout.pop_clargeback, null);
        // The two views must be looked up before the click listeners are attached to them.
        initView();
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopWindowChargeBackOk.this.dismiss();
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null callback leaves OK without effect.
                if (okCallBack != null) {
                    okCallBack.setIsOk(true);
                }
            }
        });
        setContentView(mContentView);
        //窗口尺寸
        int w = context.getResources().getDisplayMetrics().widthPixels;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // On a 1080-pixel-wide screen the window is 864 pixels wide.
        setWidth(Math.round(w * 0.8f));
        //动画效果
        setAnimationStyle(R.style.MyPopupWindow);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Outside touches are consumed by returning true. All other actions return false and pass
        // on.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == event.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        initView();
    }


    private void initView() {
        mClean = (TextView) mContentView.findViewById(R.id.tv_pop_charge_back_clean);
        mOk = (TextView) mContentView.findViewById(R.id.tv_pop_charge_back_ok);

    }

    /**
     * Called only with true, from the OK text's click.
     */
    public interface okCallBack {
        void setIsOk(boolean b);
    }
}
