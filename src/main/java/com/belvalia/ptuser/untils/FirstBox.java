/*
 * Shows a dialog with a deadline text and a share image; touching outside the dialog does not
 * close it. Tapping the image sends a request to ApiConstants.lingquvip, closes this dialog, then
 * opens a ShareBox with the QR code passed in.
 */
package com.belvalia.ptuser.untils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;

import java.util.HashMap;

public class FirstBox {
    private View popUpView;
    /**
     * Public and replaced on each firstShow call, so it refers to the most recent dialog.
     */
    public Dialog dialog;

    public void firstShow(Activity activity,String time,String qrCode){
        popUpView = LayoutInflater.from(activity).inflate(R.layout.box_first, null);
        dialog = new Dialog(activity, R.style.Dialog);
        //将布局设置给Dialog
        dialog.setContentView(popUpView);
        dialog.setCanceledOnTouchOutside(false);
        //显示Dialog
        dialog.show();

        // Views are looked up on the dialog after setContentView, so they come from box_first.
        TextView textView = dialog.findViewById(R.id.time_textView);
        textView.setText("截止日期："+time);

        ImageView imageView = dialog.findViewById(R.id.share_imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is not awaited; the dialog closes and the share box opens right
                // away.
                networking(activity);
                dialog.dismiss();
                new ShareBox().shareShow(activity,qrCode);
            }
        });
    }

    private void networking(Activity activity){
        // The request sends no parameters, and the callback ignores the response and status.
        HashMap<String, String> resultMap = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.lingquvip, resultMap, activity, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int status) {

            }
        });
    }
}
