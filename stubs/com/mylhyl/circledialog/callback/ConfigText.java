package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

/**
 * Stand-in for CircleDialog's ConfigText callback (not served by any registry): lets the caller
 * change the text settings before the dialog is built.
 */
public interface ConfigText {
    void onConfig(TextParams params);
}
