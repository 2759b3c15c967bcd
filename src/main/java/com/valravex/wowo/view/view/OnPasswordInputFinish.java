package com.valravex.wowo.view.view;

/**
 * Told by {@link PassView} when the last digit of the password has been typed.
 */
public interface OnPasswordInputFinish {

    /** The password is complete; read it with {@link PassView#getStrPassword()}. */
    void inputFinish();
}
