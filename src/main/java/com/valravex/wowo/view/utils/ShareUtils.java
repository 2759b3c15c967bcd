package com.valravex.wowo.view.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link through UMeng share to one platform (QQ, Qzone, WeChat, Moments, Weibo) and
 * toasts the outcome.
 */
public class ShareUtils {

    /**
     * @param activity    the sharing screen
     * @param webUrl      the link to share
     * @param title       its title
     * @param description its description
     * @param imageUrl    thumbnail URL; empty or null uses imageID instead
     * @param imageID     thumbnail resource, used when there is no imageUrl
     * @param platform    where to share
     */
    public static void shareWeb(final Activity activity, String webUrl, String title, String description,
                                String imageUrl, int imageID, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(description);
        // An empty or null URL falls back to the bundled resource thumbnail.
        if (TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, imageID));
        } else {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        // The listener toasts success, failure or cancel; the start of sharing shows nothing.
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        show(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        show(activity, "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        show(activity, "分享取消");
                    }
                })
                .share();
    }

    private static void show(Activity activity, String message) {
        // Results can arrive after the user has left the screen; a finishing activity gets no
        // toast.
        if (!activity.isFinishing()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
