package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng share's SHARE_MEDIA (not served by any registry; the share service is not
 * rebuilt): the platforms a share can go to.
 */
public enum SHARE_MEDIA {
    /**
     * Six of the library's many platforms.
     */
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    SMS
}
