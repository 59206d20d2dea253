/*
 * A lazily created singleton whose shareInfo wraps the bitmap in a UMImage, builds a ShareAction
 * on the given activity for one platform, and starts the share. The listener's result, error and
 * cancel callbacks each show a message over that same activity; onStart does nothing.
 */
package com.belvalia.ptuser.untils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a picture to a platform through Umeng. The outcome (done, failed, cancelled) is shown as
 * a toast over the sharing activity.
 */
public class ShareInfo {
    /**
     * Created on the first getInstance call. The class keeps no other state, so one instance
     * serves every caller.
     */
    private static ShareInfo instance;

    private ShareInfo() {
    }

    public static ShareInfo getInstance() {
        if (instance == null) {
            instance = new ShareInfo();
        }
        return instance;
    }

    /**
     * Shares bitmap as an image to platform, for example SHARE_MEDIA.WEIXIN (a chat) or
     * SHARE_MEDIA.WEIXIN_CIRCLE (moments).
     */
    public void shareInfo(final Activity activity, SHARE_MEDIA platform, Bitmap bitmap) {
        // The image is built against the same activity that later hosts the outcome message.
        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        MBProgressHUD.getInstance().MBHUDShow(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // A null throwable or an empty message falls back to the plain failure
                        // text; otherwise the message is appended after the colon.
                        String message = throwable == null ? null : throwable.getMessage();
                        MBProgressHUD.getInstance().MBHUDShow(activity, TextUtils.isEmpty(message) ? "分享失败" : "分享失败：" + message);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        // A cancelled share gets its own message, separate from the failure text.
                        MBProgressHUD.getInstance().MBHUDShow(activity, "分享已取消");
                    }
                })
                .share();
    }
}
