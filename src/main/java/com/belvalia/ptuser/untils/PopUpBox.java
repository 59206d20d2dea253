/*
 * Shows a modal consent dialog with the user-agreement and privacy-policy text, in which two
 * tappable, theme-colored ranges open those documents in the routed web page. The activity passed
 * to agreementShow owns the dialog. Refusing finishes that activity. Agreeing initializes the SDK,
 * records consent in the app's private SharedPreferences, closes the dialog and starts
 * LoginActivity. Each call inflates a fresh view and replaces the dialog field.
 */
package com.belvalia.ptuser.untils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.activity.MyApplication;
import com.belvalia.ptuser.activity.login.LoginActivity;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

public class PopUpBox {

	private View popUpView;
	/**
	 * Public so callers can dismiss the dialog; it is null until agreementShow runs and is
	 * replaced on each call.
	 */
	public Dialog dialog;
	/**
	 * Used only to build the login Intent in the agree listener; the other listeners use the final
	 * parameter, which is the same activity.
	 */
	private Activity currentActivity;

	public void agreementShow(final Activity currentActivity){
		this.currentActivity = currentActivity;
		popUpView = LayoutInflater.from(currentActivity).inflate(R.layout.box_agreement_layout, null);
		dialog = new Dialog(currentActivity, R.style.Dialog);
		dialog.setContentView(popUpView);
		//设置点击返回屏幕其他位置不会销毁dialog
		dialog.setCanceledOnTouchOutside(false);
		//可以点击返回，销毁对话框
		dialog.setCancelable(true);

		//通过SpannableString的setSpan方法添加一个ClickableSpan来进行操作
		TextView contentTextView = dialog.findViewById(R.id.content_textView);
		SpannableStringBuilder style = new SpannableStringBuilder();
		// The span offsets below are character indices into this exact text, so any edit to it
		// shifts what the two clickable ranges cover.
		style.append("请您务必仔细阅读，充分了解“用户协议”和“隐私政策”各项条款内容，本软件将不会获取您的通讯录信息，请放心使用，《用户协议》和《隐私政策》在设置页面底部也可以查看。您可阅读《用户协议》和《隐私政策》了解详细信息。如果您同意，请点击“同意”开始接受我们的服务。");
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View view) {
				ARouter.getInstance().build(ActivityUrlConstant.WebActivity)
						.withString("title", "用户协议")
						.withString("url", ApiConstants.registeredUrl).navigation();
			}
		};

		// Offsets are start-inclusive and end-exclusive, so this range covers indices 55 to 60;
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
		style.setSpan(clickableSpan, 55,61,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentTextView.setText(style);

		// A separate span colors the same range, because the ClickableSpan only supplies the tap
		// handling.
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(currentActivity.getResources().getColor(R.color.colorTheme));
		style.setSpan(colorSpan, 55,61,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		ClickableSpan clickableSpan2 = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View view) {
				ARouter.getInstance().build(ActivityUrlConstant.WebActivity)
						.withString("title", "隐私政策")
						.withString("url", ApiConstants.policyUrl).navigation();
			}
		};

		// The second link starts at 62, so the character at index 61 belongs to neither link.
		style.setSpan(clickableSpan2, 62,68,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentTextView.setText(style);
		ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(currentActivity.getResources().getColor(R.color.colorTheme));
		style.setSpan(colorSpan2, 62,68,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod is what routes touches on the text to the ClickableSpans; without it,
		// taps on the links do nothing.
		contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
		// Set again after every span and the movement method are in place, so the view gets the
		// finished text.
		contentTextView.setText(style);
		
		dialog.show();
		//不同意，关闭页面
		TextView noTextView = (TextView) dialog.findViewById(R.id.no_textView);
		noTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Declining ends the host activity, not just the dialog.
				currentActivity.finish();
			}
		});

		//同意，初始化SDK并记录后进入登录页
		TextView yesTextView = (TextView) dialog.findViewById(R.id.yes_textView);
		yesTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// SDK initialization happens only after consent, and uses the application context
				// rather than the activity.
				MyApplication.initSDK(MyApplication.getContext());
				SharedPreferences sp = currentActivity.getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE);
				// apply() saves asynchronously, so the write may still be pending when
				// LoginActivity starts.
				sp.edit().putString(KeyConstants.xieyi, "xieyi").apply();
				dialog.dismiss();

				// The host activity keeps running beneath LoginActivity.
				currentActivity.startActivity(new Intent(PopUpBox.this.currentActivity, LoginActivity.class));
			}
		});
	}
}
