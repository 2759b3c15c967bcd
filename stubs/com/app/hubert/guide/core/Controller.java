package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NewbieGuide's Controller (com.app.hubert.guide, not served by any registry): puts
 * the guide's pages one after another over the activity's decor view, each taken away by a tap,
 * and remembers the label as shown (SharedPreferences "NewbieGuide") so that a guide not always
 * shown appears once only.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final OnGuideChangedListener listener;
    private final List<GuidePage> pages;
    private GuideLayout current;
    private int index = -1;
    private boolean showing;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
        this.listener = builder.onGuideChangedListener;
        this.pages = new ArrayList<>(builder.guidePages);
    }

    /**
     * Shows the first page once the decor view has been laid out; does nothing if there are no
     * pages, if a page is up, or if the label was shown before and the guide is not always shown.
     */
    public void show() {
        if (showing || pages.isEmpty() || activity.isFinishing()) {
            return;
        }
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!alwaysShow && !TextUtils.isEmpty(label) && prefs.getBoolean(label, false)) {
            return;
        }
        showing = true;
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                if (!showing || activity.isFinishing()) {
                    showing = false;
                    return;
                }
                if (!TextUtils.isEmpty(label)) {
                    prefs.edit().putBoolean(label, true).apply();
                }
                showPage(0);
                if (listener != null) {
                    listener.onShowed(Controller.this);
                }
            }
        });
    }

    /** Takes the guide away. */
    public void remove() {
        if (!showing) {
            return;
        }
        showing = false;
        detachCurrent();
        index = -1;
        if (listener != null) {
            listener.onRemoved(this);
        }
    }

    private void showPage(int position) {
        detachCurrent();
        index = position;
        GuidePage page = pages.get(position);
        GuideLayout layout = new GuideLayout(activity, page);
        if (page.getLayoutRes() != 0) {
            LayoutInflater.from(activity).inflate(page.getLayoutRes(), layout, true);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index + 1 < pages.size()) {
                    showPage(index + 1);
                } else {
                    remove();
                }
            }
        });
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        current = layout;
    }

    private void detachCurrent() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }
}
