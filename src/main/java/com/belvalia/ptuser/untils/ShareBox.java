/*
 * Shows a bottom-anchored, screen-wide share sheet holding a QR image loaded by Glide, plus a
 * cancel button and two WeChat targets. Picking a target dismisses the sheet and renders
 * content_layout to a bitmap with viewShot. That bitmap then goes to ShareInfo with the WEIXIN or
 * WEIXIN_CIRCLE channel.
 */
package com.belvalia.ptuser.untils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belvalia.ptuser.R;

public class ShareBox {

    private View popUpView;
    public Dialog dialog;

    public void shareShow(final Activity activity, String qrCodeString){
        popUpView = LayoutInflater.from(activity).inflate(R.layout.box_share, null);
        dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(popUpView);
        //设置点击返回屏幕其他位置不会销毁dialog
        dialog.setCanceledOnTouchOutside(false);
        //可以点击返回，销毁对话框
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // getWindow can return null, in which case the sheet keeps the dialog style's default
        // placement, width and animation.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Full display width in pixels, for example 1080 on a 1080-pixel-wide screen, so the
            // sheet spans edge to edge.
            params.width = getScreenPixelsWidth(activity);
            //动画
            window.setWindowAnimations(R.style.pop_anim_style);
        }
        dialog.show();

        ImageView imageView = popUpView.findViewById(R.id.qrcode_imageView);
        // qrCodeString is the Glide load model, so it may be a URL or any other source Glide
        // accepts; share_bj shows until the image arrives.
        Glide.with(activity)
                .load(qrCodeString).placeholder(R.drawable.share_bj).into(imageView);
        TextView cancleTextView = popUpView.findViewById(R.id.cancle_textView);
        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RelativeLayout content_layout = dialog.findViewById(R.id.content_layout);
        RelativeLayout weChat_layout = dialog.findViewById(R.id.weChat_layout);
        weChat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The capture runs after dismiss and relies on content_layout keeping the size
                // from its last layout pass.
                ShareInfo.getInstance().shareInfo(activity, SHARE_MEDIA.WEIXIN, viewShot(content_layout));
            }
        });

        RelativeLayout weChatPLayout = dialog.findViewById(R.id.weChatP_layout);
        weChatPLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShareInfo.getInstance().shareInfo(activity, SHARE_MEDIA.WEIXIN_CIRCLE, viewShot(content_layout));
            }
        });
    }

    /**
     * Renders a view into a new bitmap sized by its current width and height. ARGB_8888 takes 4
     * bytes per pixel, so a 1080 × 1600 view needs about 6.9 MB. Bitmap.createBitmap throws
     * IllegalArgumentException when either size is 0, as for a view not yet laid out.
     */
    public Bitmap viewShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Lays the view out at the origin using its layout-param sizes before drawing, so it
        // renders from the bitmap's top-left corner.
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(c);
        return bitmap;
    }

    // 获取手机屏幕分辨率宽
    private int getScreenPixelsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
