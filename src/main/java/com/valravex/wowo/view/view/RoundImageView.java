/*
 * Rounds the corners of whatever the ImageView draws by rendering it into an offscreen layer and
 * then erasing, with a DST_OUT paint, everything outside a rounded rectangle inset by the padding.
 * The paint, rectangle and path are created once and reused on every draw.
 */
package com.valravex.wowo.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn with rounded corners (6 dp by default). Any drawable works,
 * including Glide's and Picasso's fading ones.
 */
public class RoundImageView extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path outsidePath = new Path();
    private float cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 6 dp converted to pixels; for example, 18 px at density 3.
        cornerRadius = 6 * getResources().getDisplayMetrics().density;
        maskPaint.setColor(Color.BLACK);
        // DST_OUT clears layer pixels wherever the path is painted and keeps the rest; the colour
        // only has to be opaque.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /** Sets the corner radius in pixels. */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no size, no drawable or no positive radius there is nothing to round, so the plain
        // draw runs without the cost of a layer.
        if (w == 0 || h == 0 || getDrawable() == null || cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Draw the picture into a layer, then erase everything outside the rounded rectangle.
        int save = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        rect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        outsidePath.reset();
        outsidePath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // INVERSE_WINDING fills the area outside the rounded rectangle, which is exactly the part
        // to erase.
        outsidePath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(outsidePath, maskPaint);
        // Restoring composites the masked layer back onto the view's canvas.
        canvas.restoreToCount(save);
    }
}
