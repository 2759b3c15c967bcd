package com.valravex.wowo.view.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Thin wrapper around a float ValueAnimator: set the range and duration, listen to each value and
 * to the end, then start. Each setValueAnimator call makes a fresh animator, so listeners added
 * after it belong to that run only.
 */
public class AnimUtil {
    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;

    /**
     * Prepares an animator that runs from {@code from} to {@code to} over {@code duration} ms.
     */
    public void setValueAnimator(float from, float to, long duration) {
        if (valueAnimator != null) {
            // Cancelling a running animator calls its end listener, so the previous run's listener
            // hears of it before it is cleared below. Removing the old listeners keeps the old
            // animator from calling into the next run's listeners.
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
        }
        // Listeners set before this call are dropped; set them after setValueAnimator.
        updateListener = null;
        endListener = null;
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // The value is a Float because the animator was made by ofFloat.
                    updateListener.progress((Float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    // Also runs when the run is cancelled, not only when it completes.
                    endListener.endUpdate(animation);
                }
            }
        });
    }

    public void addUpdateListener(UpdateListener updateListener) {
        // Replaces any listener set before, so there is one update listener at a time.
        this.updateListener = updateListener;
    }

    /**
     * Replaces any listener set before, so there is one end listener at a time.
     */
    public void addEndListner(EndListener endListener) {
        this.endListener = endListener;
    }

    /**
     * Starts the animator prepared by setValueAnimator; does nothing if none was prepared.
     */
    public void startAnimator() {
        if (valueAnimator != null) {
            // Starting again while running restarts from the start value.
            valueAnimator.start();
        }
    }

    /**
     * Receives each animated value, from the start value to the end value.
     */
    public interface UpdateListener {
        void progress(float progress);
    }

    /**
     * Called once when a run ends.
     */
    public interface EndListener {
        void endUpdate(Animator animator);
    }
}
