/*
 * Shows a list of PtuanYshouBean entries in a popup sized to 60% of screen height and 85% of its
 * width. The constructor inflates the layout, looks up its views, copies the given beans into the
 * adapter's own list and binds a UserAdapter to the ListView. The close icon dismisses the popup.
 */
package com.valravex.wowo.view.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.PtuanYshouBean;
import com.valravex.wowo.widget.adapter.UserAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserPopupWindow extends PopupWindow {

    Context mContext;

    private FrameLayout frameLayout;

    private ArrayList<String> Stringlist = new ArrayList<>();

    private LayoutInflater mInflater;

    private List<PtuanYshouBean> beans = new ArrayList<>();

    private ListView mLv;

    private UserAdapter adapter;

    /**
     * The adapter's backing list; because the beans are copied into it, later adds or removes on
     * the caller's list do not reach the adapter.
     */
    private List<PtuanYshouBean> userdata = new ArrayList<>();

    private List<String> userlist = new ArrayList<>();

    private ImageView mClean;

    private ImageView ivbg;

    private View mContentView;

    private List<String> admin;



    /**
     * Passes attrs, defStyleAttr and a style resource of 0 to PopupWindow; initView must run after
     * inflation because it searches mContentView.
     */
    public UserPopupWindow(final Context context, final List<PtuanYshouBean> beans, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.beans = beans;

        mContext = context;

        // 获取LayoutInflater实例
        mInflater = LayoutInflater.from(mContext);

        // 这里引入布局文件
        mContentView = mInflater.inflate(
                R.layout.item_pop_user_list, null);
        initView();

        // Clearing before addAll leaves exactly the given beans in the list.
        userdata.clear();
        userdata.addAll(this.beans);

        adapter = new UserAdapter(mContext, userdata);
        mLv.setAdapter(adapter);
        // A null divider draws the rows with no separator lines.
        mLv.setDivider(null);

        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        setContentView(mContentView);
        // 获取屏幕宽、高值
        int h = context.getResources().getDisplayMetrics().heightPixels;
        int w = context.getResources().getDisplayMetrics().widthPixels;

        // 设置弹框的高为窗口的60%、宽为窗口的85%
        this.setHeight(Math.round(h * 0.6f));
        // For a 1080×1920 screen this gives a height of 1152 and a width of 918.
        this.setWidth(Math.round(w * 0.85f));
        // 设置弹框的popupAnimation
        setAnimationStyle(R.style.MyPopupWindow);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置窗口外部是否可以取消
        this.setOutsideTouchable(true);
        // 弹窗可触屏
        this.setTouchable(true);
        // 设置窗口外部是否可以取消
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_OUTSIDE is consumed here; every other event returns false and
                // continues to the popup's normal handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                // 这里如果返回true的话，touch事件将被拦截
                return false;
            }
        });

    }

    /**
     * Looks up the background, close icon and list views by id inside the inflated content view.
     */
    private void initView() {
        ivbg = (ImageView) mContentView.findViewById(R.id.iv_home_bg);
        mClean = (ImageView) mContentView.findViewById(R.id.icon_clean);
        mLv = (ListView) mContentView.findViewById(R.id.lv_user_list);

    }

    private void initListener() {

    }


}
