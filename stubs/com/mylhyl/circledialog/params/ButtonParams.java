package com.mylhyl.circledialog.params;

import android.graphics.Color;

/**
 * Stand-in for CircleDialog's ButtonParams (not served by any registry): settings of one button.
 */
public class ButtonParams {
    /** Colour of the button while it is pressed. */
    public int backgroundColorPress = Color.rgb(0xEA, 0xEA, 0xEA);
}
