package com.valravex.wowo.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valravex.wowo.R;

/**
 * The share-target popup: over a dimmed screen, a bottom panel offers five targets and a close
 * button. Picking a target closes the popup and tells the callback its number: 1 WeChat,
 * 2 WeChat Moments, 3 QQ, 4 Qzone, 5 Weibo. A tap on the dimmed area or on "取消" just closes it.
 */
public class MoreWindow extends PopupWindow {

    /** Told the number of the share target picked (see the class comment). */
    public interface posionCallBack {
        void OnListener(int position);
    }

    private static final int[] TARGET_IDS = {
            R.id.more_window_weixin,
            R.id.more_window_circle,
            R.id.more_window_qq,
            R.id.more_window_qzone,
            R.id.more_window_weibo};

    private final Context context;
    private final posionCallBack callBack;
    private View contentView;
    private View targetsRow;

    public MoreWindow(Context context, posionCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    /** Builds the popup's content and wires its buttons; called once before it is first shown. */
    public void init() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_more_window, null);
        targetsRow = contentView.findViewById(R.id.more_window_targets);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        for (int i = 0; i < TARGET_IDS.length; i++) {
            final int position = i + 1;
            contentView.findViewById(TARGET_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (callBack != null) {
                        callBack.OnListener(position);
                    }
                }
            });
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        contentView.findViewById(R.id.more_window_close).setOnClickListener(close);
        // The dimmed area round the panel closes the popup; the panel itself is clickable, so
        // taps on it stay there.
        contentView.setOnClickListener(close);
    }

    /**
     * Shows the popup over the window of anchor (the button tapped), with the row of targets
     * raised height pixels above the close button.
     */
    public void showMoreWindow(View anchor, int height) {
        if (contentView == null) {
            init();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) targetsRow.getLayoutParams();
        params.bottomMargin = Math.max(0, height);
        targetsRow.setLayoutParams(params);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
