/*
 * Sets up the process once: it stores the application context for static access, registers the
 * route tables and starts ARouter, and starts the push, share and map SDKs only when the xieyi
 * preference is already set. initSDK is static, so code without this instance can run the same
 * start-up later.
 */
package com.belvalia.ptuser.activity;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.SDKInitializer;
import com.belvalia.ptuser.networking.KeyConstants;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {
    private static Context context;
    // 设备推送标识
    public static String registrationId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Routing starts on every launch, whatever the agreement state, because screens navigate
        // through ARouter.
        initRouter();
        // 已同意协议，直接初始化SDK
        if (!TextUtils.isEmpty(getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).getString(KeyConstants.xieyi, ""))) {
            initSDK(this);
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 初始化推送、分享和地图SDK，同意协议后调用
     */
    public static void initSDK(Context context) {
        JPushInterface.init(context);
        // registrationId holds whatever the push SDK reports at this moment; nothing here updates
        // it later.
        registrationId = JPushInterface.getRegistrationID(context);
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
        SDKInitializer.initialize(context);
    }

    /**
     * Registers the route tables as ARouter's build-time plugin does, since there are no dex
     * files to scan for them.
     */
    private void initRouter() {
        try {
            // getDeclaredMethod finds register whatever its access, setAccessible allows the call,
            // and the null receiver below means it is invoked as a static method.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : new String[]{"ARouter$$Root$$app", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + name);
            }
        } catch (Exception e) {
            // A failure is only printed, and ARouter.init still runs afterwards.
            e.printStackTrace();
        }
        ARouter.init(this);
    }
}
