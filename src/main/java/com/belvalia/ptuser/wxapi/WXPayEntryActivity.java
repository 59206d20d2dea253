package com.belvalia.ptuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.KeyConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the result of a payment that PayActivity or TopUpActivity started.
 * It tells them through the weChat_s broadcast, extra "Bool" "yes" when paid and "no" otherwise,
 * and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ApiConstants.WxPayAppId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(KeyConstants.weChat_s);
            intent.putExtra("Bool", resp.errCode == BaseResp.ErrCode.ERR_OK ? "yes" : "no");
            sendBroadcast(intent);
        }
        finish();
    }
}
