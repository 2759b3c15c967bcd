package com.mylhyl.circledialog.params;

/**
 * Stand-in for CircleDialog's TextParams (not served by any registry): settings of the message
 * text.
 */
public class TextParams {
    /** Padding around the message in pixels: left, top, right, bottom. */
    public int[] padding = new int[]{50, 10, 50, 50};
}
