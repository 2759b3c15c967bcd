package cn.addapp.pickers.common;

/**
 * Stand-in for AndroidPicker's LineConfig (cn.addapp.pickers, not served by any registry): the
 * colour and opacity of the lines between a picker's items.
 */
public class LineConfig {
    private int color = 0xFF888888;
    private int alpha = 255;

    public void setColor(int color) {
        this.color = color;
    }

    /** Opacity, 0 (clear) to 255 (solid). */
    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }
}
