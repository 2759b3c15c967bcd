package com.valravex.wowo.view.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravex.wowo.R;

/**
 * The quantity chooser of the spec popups: a minus button, the number of goods and a plus
 * button. The number starts at 1 and stays between 1 and the maximum (unlimited unless set); at
 * a limit the matching button greys out.
 */
public class CustomCarGoodsCounterView extends LinearLayout {

    /** Told each time the number changes. */
    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }

    private static final int MIN_NUMBER = 1;

    private TextView minusView;
    private TextView numberView;
    private TextView plusView;
    private int goodsNumber = MIN_NUMBER;
    /**
     * No upper limit until setMaxNumber is called.
     */
    private int maxNumber = Integer.MAX_VALUE;
    private OnNumberChangeListener listener;

    public CustomCarGoodsCounterView(Context context) {
        super(context);
        init(context);
    }

    public CustomCarGoodsCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCarGoodsCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Attaches the layout to this view; it must contain counter_minus, counter_number and
        // counter_plus.
        LayoutInflater.from(context).inflate(R.layout.view_goods_counter, this, true);
        minusView = (TextView) findViewById(R.id.counter_minus);
        numberView = (TextView) findViewById(R.id.counter_number);
        plusView = (TextView) findViewById(R.id.counter_plus);
        minusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setGoodsNumber(goodsNumber - 1);
            }
        });
        plusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setGoodsNumber(goodsNumber + 1);
            }
        });
        // Shows 1 with minus disabled from the start.
        refresh();
    }

    /** The number of goods chosen, at least 1. */
    public int getGoodsNumber() {
        return goodsNumber;
    }

    /** Sets the number, kept between 1 and the maximum. */
    public void setGoodsNumber(int number) {
        // E.g. with a maximum of 5, 8 becomes 5 and 0 becomes 1.
        int clamped = Math.max(MIN_NUMBER, Math.min(maxNumber, number));
        // The listener hears only real changes; a value clamped back to the current number stays
        // silent.
        boolean changed = clamped != goodsNumber;
        goodsNumber = clamped;
        // Refreshes even when unchanged, since the maximum may have moved.
        refresh();
        if (changed && listener != null) {
            listener.onNumberChange(goodsNumber);
        }
    }

    /** Sets the largest number allowed (for example the stock left). */
    public void setMaxNumber(int maxNumber) {
        // A maximum below 1 is raised to 1, so the range is never empty; the current number is
        // clamped again, e.g. 6 with a new maximum of 3 becomes 3 and notifies the listener.
        this.maxNumber = Math.max(MIN_NUMBER, maxNumber);
        setGoodsNumber(goodsNumber);
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        numberView.setText(String.valueOf(goodsNumber));
        // Disabled buttons get no clicks, so tapping can't pass a limit; the colours only show it.
        minusView.setEnabled(goodsNumber > MIN_NUMBER);
        plusView.setEnabled(goodsNumber < maxNumber);
        minusView.setTextColor(goodsNumber > MIN_NUMBER ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        plusView.setTextColor(goodsNumber < maxNumber ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
    }
}
