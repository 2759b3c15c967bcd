package com.valravex.wowo.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cut to a circle (the largest circle that fits the view),
 * edged with a thin white ring. Any drawable works, including Glide's fading ones; the picture
 * is centre-cropped unless the layout sets another scaleType.
 */
public class CircleImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outsidePath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CENTER_CROP only when the layout gave no android:scaleType, so a scaleType set in XML
        // keeps its effect.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        maskPaint.setColor(Color.BLACK);
        // DST_OUT with an opaque paint clears the layer wherever the mask path is drawn.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The ring is 1dp wide by default.
        borderWidth = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    /** Sets the colour of the ring round the picture. */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** Sets the width, in pixels, of the ring round the picture; 0 draws no ring. */
    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before layout or without a picture, draws as a plain ImageView with no layer.
        if (w == 0 || h == 0 || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half the smaller side of the padded area, e.g. 100×80 px with no padding gives 40.
        float radius = Math.min(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()) / 2f;
        // Draw the picture into a layer, then erase everything outside the circle.
        int save = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        outsidePath.reset();
        outsidePath.addCircle(cx, cy, radius, Path.Direction.CW);
        // The inverse fill covers everything outside the circle, so only that part is erased.
        outsidePath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(outsidePath, maskPaint);
        // The mask takes effect when the layer is merged back; the ring comes after so it isn't
        // erased.
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            // Inset by half the stroke keeps the ring inside the circle, e.g. radius 40 and width
            // 3 draws at 38.5, covering 37 to 40.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
