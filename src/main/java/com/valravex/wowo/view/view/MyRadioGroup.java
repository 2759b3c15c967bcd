package com.valravex.wowo.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose RadioButtons may sit at any depth below it (for example inside an
 * {@link XCFlowLayout} of spec options): checking one button unchecks the others, and the
 * listener is told the group, the checked button's id, the button itself and its position among
 * the group's buttons in layout order.
 */
public class MyRadioGroup extends LinearLayout {

    /** Told when a button of the group becomes checked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId, RadioButton radioButton, int position);
    }

    private OnCheckedChangeListener onCheckedChangeListener;
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener childListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Uncheck events are ignored, and so are the ones the group causes itself
                    // while clearing or unchecking others, so setCheckedButton is not re-entered.
                    if (protectFromCheckedChange || !isChecked) {
                        return;
                    }
                    setCheckedButton((RadioButton) buttonView);
                }
            };

    public MyRadioGroup(Context context) {
        super(context);
        // Only this constructor sets vertical; a group inflated from XML keeps the XML orientation
        // or LinearLayout's horizontal default.
        setOrientation(VERTICAL);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /** The id of the checked button, or {@link View#NO_ID} when none is checked. */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /** Checks the button with this id (found at any depth), or clears the group for NO_ID. */
    public void check(int id) {
        if (id == View.NO_ID) {
            clearCheck();
            return;
        }
        // An id with no matching button does nothing. A match goes through the child listener,
        // which updates checkedId and tells the listener.
        for (RadioButton button : getRadioButtons()) {
            if (button.getId() == id) {
                button.setChecked(true);
                return;
            }
        }
    }

    /** Unchecks every button of the group. */
    public void clearCheck() {
        // The listener is not told when the group is cleared.
        protectFromCheckedChange = true;
        for (RadioButton button : getRadioButtons()) {
            button.setChecked(false);
        }
        protectFromCheckedChange = false;
        checkedId = View.NO_ID;
    }

    /** The group's RadioButtons at any depth, in layout order. */
    public List<RadioButton> getRadioButtons() {
        List<RadioButton> result = new ArrayList<>();
        collect(this, result);
        return result;
    }

    private static void collect(ViewGroup parent, List<RadioButton> out) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                out.add((RadioButton) child);
            } else if (child instanceof ViewGroup && !(child instanceof MyRadioGroup)) {
                collect((ViewGroup) child, out);
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only what is below the child when it is added gets attached; buttons added later inside
        // a child layout need attachButtons called for them.
        attachButtons(child);
    }

    /**
     * Makes the group handle a button (or every button below a view) that was added to it,
     * directly or through a child layout such as {@link XCFlowLayout}.
     */
    void attachButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // Buttons need an id because checkedId and check(int) identify them by it.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                setCheckedButton(button);
            }
        } else if (view instanceof ViewGroup && !(view instanceof MyRadioGroup)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedButton(RadioButton checked) {
        List<RadioButton> buttons = getRadioButtons();
        protectFromCheckedChange = true;
        for (RadioButton button : buttons) {
            if (button != checked && button.isChecked()) {
                button.setChecked(false);
            }
        }
        protectFromCheckedChange = false;
        checkedId = checked.getId();
        // This is -1 when the button is no longer in the group; the listener is then not told, but
        // checkedId still changes.
        int position = buttons.indexOf(checked);
        if (onCheckedChangeListener != null && position >= 0) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId, checked, position);
        }
    }
}
