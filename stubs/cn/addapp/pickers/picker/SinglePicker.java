/*
 * Setters only store values in fields; show() reads them when called and builds a new dialog each
 * time, so later setter calls do not change a dialog already shown. selectedIndex is shared by the
 * adapter, the row tap handler and submit: a tap rewrites it and redraws the rows, and submit
 * reports it. show() does nothing while the activity is finishing. With an empty item list, submit
 * calls no listener.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;

/**
 * Stand-in for AndroidPicker's SinglePicker (cn.addapp.pickers, not served by any registry): a
 * dialog at the bottom of the screen with a top bar (cancel, title, submit) over a scrolling list
 * of the items. A tap marks an item; submit reports the marked index and item to the listener.
 * An index given out of range leaves the first item marked. The list does not loop and is not
 * drawn as a wheel.
 */
public class SinglePicker<T> {
    private static final int ROW_DP = 44;
    private static final int VISIBLE_ROWS = 5;

    private final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    private int topBackgroundColor = Color.WHITE;
    private int topHeightDp = 40;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeightDp = 1;
    private String titleText = "";
    private int titleTextColor = Color.BLACK;
    private int titleTextSize = 14;
    private String cancelText = "取消";
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 14;
    private String submitText = "确定";
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 14;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = Color.GRAY;
    private LineConfig lineConfig;
    private int itemWidthDp;
    private int backgroundColor = Color.WHITE;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = new ArrayList<>(items);
    }

    /** The list does not loop either way. */
    public void setCanLoop(boolean canLoop) {
    }

    /** The list is a plain list either way. */
    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    public void setTopBackgroundColor(int color) {
        this.topBackgroundColor = color;
    }

    /** The top bar's height in dp. */
    public void setTopHeight(int heightDp) {
        this.topHeightDp = heightDp;
    }

    public void setTopLineColor(int color) {
        this.topLineColor = color;
    }

    /** The line under the top bar, in dp. */
    public void setTopLineHeight(int heightDp) {
        this.topLineHeightDp = heightDp;
    }

    public void setTitleText(String text) {
        this.titleText = text;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    /** In sp. */
    public void setTitleTextSize(int size) {
        this.titleTextSize = size;
    }

    public void setCancelText(String text) {
        this.cancelText = text;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    /** In sp. */
    public void setCancelTextSize(int size) {
        this.cancelTextSize = size;
    }

    public void setSubmitText(String text) {
        this.submitText = text;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    /** In sp. */
    public void setSubmitTextSize(int size) {
        this.submitTextSize = size;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        this.unSelectedTextColor = color;
    }

    /** The lines between items. */
    public void setLineConfig(LineConfig config) {
        this.lineConfig = config;
    }

    /** The list's width in dp; 0 fills the width. */
    public void setItemWidth(int widthDp) {
        this.itemWidthDp = widthDp;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    /** Marks the item at index when it is within the list; else the mark stays where it was. */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            this.selectedIndex = index;
        }
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    /** Opens the picker. */
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(topBackgroundColor);
        TextView cancel = barText(cancelText, cancelTextColor, cancelTextSize);
        TextView title = barText(titleText, titleTextColor, titleTextSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(submitText, submitTextColor, submitTextSize);
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeightDp)));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, dp(topLineHeightDp))));

        final ListView list = new ListView(activity);
        final ItemAdapter adapter = new ItemAdapter();
        list.setAdapter(adapter);
        if (lineConfig != null) {
            int c = lineConfig.getColor();
            list.setDivider(new ColorDrawable(Color.argb(lineConfig.getAlpha(), Color.red(c), Color.green(c),
                    Color.blue(c))));
            list.setDividerHeight(1);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        int rows = Math.min(VISIBLE_ROWS, Math.max(1, items.size()));
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                itemWidthDp > 0 ? dp(itemWidthDp) : ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_DP) * rows);
        listParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(list, listParams);
        list.setSelection(Math.max(0, selectedIndex - VISIBLE_ROWS / 2));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onItemPickListener != null && selectedIndex < items.size()) {
                    onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /** The items as centred rows, the marked one in the selected colour. */
    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(activity);
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_DP)));
            }
            row.setText(String.valueOf(items.get(position)));
            row.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
            return row;
        }
    }
}
