package com.mylhyl.circledialog.params;

import android.graphics.Color;

/**
 * Stand-in for CircleDialog's DialogParams (not served by any registry): settings of the dialog
 * as a whole.
 */
public class DialogParams {
    /** Colour of the dialog's rounded panel. */
    public int backgroundColor = Color.WHITE;
}
