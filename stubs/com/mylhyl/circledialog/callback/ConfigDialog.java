package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

/**
 * Stand-in for CircleDialog's ConfigDialog callback (not served by any registry): lets the caller
 * change the dialog settings before the dialog is built.
 */
public interface ConfigDialog {
    void onConfig(DialogParams params);
}
