package com.frame.zxmvp.base;

/**
 * Stand-in for the zxmvp framework's view contract (the framework is not served by any registry):
 * what every screen of the app offers its presenter.
 */
public interface IView {
    void showToast(String message);
}
