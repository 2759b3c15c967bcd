package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's WaterDropHeader (not served by any registry): a plain
 * view drawing one filled drop (circle) in its middle, shown above the content while a refresh
 * runs.
 */
public class WaterDropHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterDropHeader(Context context) {
        super(context);
        paint.setColor(Color.rgb(0x33, 0x99, 0xFF));
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
