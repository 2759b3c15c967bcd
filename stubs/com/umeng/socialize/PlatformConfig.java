package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for UMeng share's PlatformConfig (not served by any registry; the share service is
 * not rebuilt): keeps the app id and key/secret given for each platform.
 */
public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> KEYS = new EnumMap<>(SHARE_MEDIA.class);

    private PlatformConfig() {
    }

    /** WeChat app id and secret, for WeChat chats and moments. */
    public static void setWeixin(String appId, String appSecret) {
        KEYS.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret});
        KEYS.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{appId, appSecret});
    }

    /** QQ app id and key, for QQ chats and Qzone. */
    public static void setQQZone(String appId, String appKey) {
        KEYS.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
        KEYS.put(SHARE_MEDIA.QZONE, new String[]{appId, appKey});
    }

    /** The id and key/secret set for a platform, or null when none was set. */
    static String[] getKeys(SHARE_MEDIA platform) {
        return KEYS.get(platform);
    }
}
