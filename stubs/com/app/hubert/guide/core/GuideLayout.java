package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Stand-in part of NewbieGuide (com.app.hubert.guide, not served by any registry): one guide
 * page's overlay, a dim layer with a hole at each highlighted view, under the page's layout. It
 * takes every touch so the screen beneath waits until the guide is gone.
 */
class GuideLayout extends FrameLayout {
    private static final int DIM = 0xB2000000;

    private final GuidePage page;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setClickable(true);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(DIM);
        for (HighLight highLight : page.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            if (rect == null) {
                continue;
            }
            switch (highLight.getShape()) {
                case CIRCLE:
                default:
                    float radius = (float) Math.hypot(rect.width(), rect.height()) / 2f;
                    canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clear);
                    break;
            }
        }
        canvas.restoreToCount(layer);
    }
}
