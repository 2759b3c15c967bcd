package com.discussionavatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DiscussionAvatarView (com.discussionavatarview, not served by any registry): a row
 * of small avatar images, one per URL given to initDatas, each loaded with Glide.
 */
public class DiscussionAvatarView extends LinearLayout {
    private static final int AVATAR_DP = 24;
    private static final int GAP_DP = 4;

    private final List<String> urls = new ArrayList<>();

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows one avatar per URL, replacing the ones shown; the list is copied, not kept. */
    public void initDatas(ArrayList<String> datas) {
        urls.clear();
        if (datas != null) {
            urls.addAll(datas);
        }
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(AVATAR_DP * density);
        int gap = Math.round(GAP_DP * density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(avatar, params);
            Glide.with(getContext()).load(urls.get(i)).into(avatar);
        }
    }
}
