/*
 * Shows a bottom-anchored grid of brand entries and reports a tap to other components through the
 * default EventBus. The constructor inflates the layout, sets the window to full width and half
 * the screen height, and dismisses it on a touch above the pop_layout child. show() must come
 * after construction: it binds the given list to the grid, then anchors the window to a view in
 * the given activity. A tap builds an IntegralBean from the tapped entry's color, name and id,
 * posts it, and closes the window.
 */
package com.valravex.wowo.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.IntegralBean;
import com.valravex.wowo.widget.adapter.GridViewCarColorAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarColorPopWin extends PopupWindow {

    private View view;
    private Context mContext;
    private List<String> list = new ArrayList<>();
    private GridViewCarColorAdapter adapter;
    private GridView gridView;
    private List<String> listcolor = new ArrayList<>();
    private List<String> listcolorname = new ArrayList<>();

    public CarColorPopWin(Context mContext) {
        this.mContext = mContext;
        //获取LayoutInflater对象
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        //解析布局文件
        view = layoutInflater.inflate(R.layout.carcolor_pop, null);
        gridView = (GridView) view.findViewById(R.id.gv_car_color);
        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A finger lifted above the top edge of pop_layout closes the popup. For example,
                // with that edge at 300 a lift at y 120 dismisses and a lift at y 450 does not.
                // The event's y is in the content view's own coordinates.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                //如果是在对话框外
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every action on the root view, including the down and
                // move events, so this listener keeps receiving the touch until its ACTION_UP.
                return true;
            }
        });
        //设置弹出窗体的View
        setContentView(view);
        // The height is half the screen's pixel height, so a 1920-pixel screen gives a 960-pixel
        // window.
        int h = mContext.getResources().getDisplayMetrics().heightPixels;
        //设置弹出窗体的宽高

        this.setHeight(Math.round(h * 0.5f));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    /**
     * Each call makes a new adapter and click listener from the list passed in, so the list from
     * the latest call decides what a tap posts. The given activity's layout must contain
     * ll_car_license_inputbox_content, because the window is anchored to it.
     */
    public void show(Activity activity, final List<BrandBean> typeListResult) {
        //添加适配器
        adapter = new GridViewCarColorAdapter(mContext, typeListResult);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes the same list the adapter was built from, which holds only if
                // the adapter shows its entries in list order.
                IntegralBean integralBean = new IntegralBean(typeListResult.get(i).getColor(), typeListResult.get(i).getName(), typeListResult.get(i).getId());
                // Any subscriber registered for IntegralBean receives the chosen color, name and
                // id. The popup closes right after posting.
                EventBus.getDefault().post(integralBean);
                dismiss();
            }
        });
        //设置layout在PopupWindow中显示的位置
        this.showAtLocation((View)activity.findViewById(R.id.ll_car_license_inputbox_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


}
