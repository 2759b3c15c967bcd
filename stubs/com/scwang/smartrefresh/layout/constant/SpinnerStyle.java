package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (not served by any registry): how a header
 * or footer moves with the content. The stand-in layout shows every header and footer the same
 * way; the value is only kept by the view.
 */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
