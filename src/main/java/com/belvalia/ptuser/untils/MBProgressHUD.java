/*
 * Shared helper that shows short toast messages and a blocking loading dialog. One instance, made
 * on first use, keeps the current dialog and views, so each showLoading is meant to be paired with
 * dismissLoading from the same screen. The toast is static and is replaced on each message.
 */
package com.belvalia.ptuser.untils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalia.ptuser.R;

public class MBProgressHUD {
    /**
     * Created lazily by getInstance and kept in this static field afterward.
     */
    private static MBProgressHUD instance;
    private Dialog dialog;
    private View loadingView;
    private static Toast toast;
    private TextView textView;

    private MBProgressHUD() {
    }

    public static MBProgressHUD getInstance() {
        if (instance == null)
            instance = new MBProgressHUD();
        return instance;
    }

    /**
     * 显示消息提示框，两秒消失
     *
     * @param activity
     * @param msgStr   弹窗文字
     */
    public void MBHUDShow(Activity activity, String msgStr) {
        // Cancelling the previous toast makes a new message replace it at once instead of waiting
        // behind it.
        if (toast != null) {
            toast.cancel();
        }
        String str;
        if (TextUtils.isEmpty(msgStr)) {
            // Null or empty text falls back to a fixed message, so a toast always has text.
            str = "未知错误";
        } else {
            str = msgStr;
        }
        toast = Toast.makeText(activity, str, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示加载动画
     *
     * @param context 当前的activity对象
     */
    public void showLoading(Activity context) {
        // A box still showing from an earlier call on the same screen is closed before its
        // reference is dropped.
        if (loadingView != null) loadingView = null;
        if (dialog != null && dialog.getOwnerActivity() == context) dialog.dismiss();
        dialog = null;
        if (textView != null) textView = null;
        // A null context leaves no dialog, so a later dismissLoading does nothing.
        if (context == null) return;
        loadingView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        dialog = new Dialog(context, R.style.MBDialog);
        // Recording the owner lets the next showLoading tell whether this dialog belongs to its
        // screen.
        dialog.setOwnerActivity(context);
        //将布局设置给Dialog
        dialog.setContentView(loadingView);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor outside taps close it; only dismissLoading does.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 取消加载的dialog
     */
    public void dismissLoading() {
        // The reference is kept after dismissing; the next showLoading replaces it.
        if (dialog != null) dialog.dismiss();
    }
}
