package com.valravex.wowo.view.tool;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page turn of the first-run guide: the page moving left slides away as usual, while the page
 * moving right stays in place, fading out and shrinking (to 75 %) as if sinking into the depth,
 * uncovered by the next page.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            // Far off to the left.
            page.setAlpha(0f);
        } else if (position <= 0) {
            // The page leaving to the left, or the page in view: plain slide.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            // The page to the right: held in place (cancelling the slide), faded and shrunk.
            page.setAlpha(1f - position);
            page.setTranslationX(pageWidth * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            // Far off to the right.
            page.setAlpha(0f);
        }
    }
}
