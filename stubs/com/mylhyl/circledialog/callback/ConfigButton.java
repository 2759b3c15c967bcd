package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

/**
 * Stand-in for CircleDialog's ConfigButton callback (not served by any registry): lets the caller
 * change the button settings before the dialog is built.
 */
public interface ConfigButton {
    void onConfig(ButtonParams params);
}
