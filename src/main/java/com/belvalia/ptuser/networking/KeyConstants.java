/*
 * Names the SharedPreferences file and the keys and tags used across the app; DataSource.cleanData
 * writes an empty string under userId in MySharedPreference. Each value is only a lookup key, so
 * changing one loses access to whatever was stored or registered under the old string.
 */
package com.belvalia.ptuser.networking;

public class KeyConstants {
    public static String MySharedPreference = "MySharedPreference";
    public static String userId = "userId";
    public static String userInfo = "userInfo";
    public static String account = "account";
    public static String xieyi = "xieyi";

    public static String weChat_s = "weChat_s";
    //账号同登
    public static String admin_login = "admin_login";

    public static String admin_refresh = "admin_refresh";
    //刷新Reg
    public static String refresh_reg = "refresh_reg";
    //刷新订单
    public static String refresh_order = "refresh_order";
    //刷新地址
    public static String refresh_address = "refresh_address";
    //刷新地址寄送地址
    public static String refresh_address_sj = "refresh_address_sj";
    //刷新消息数量
    public static String refresh_badge = "refresh_badge";
    //刷新绑定
    public static String refresh_binding = "refresh_binding";
    //刷新资料
    public static String refresh_data = "refresh_data";

    public static String agreexieyi = "agreexieyi";


    //图片FileProvider
    public static String providerTag = "com.belvalia.ptuser.fileProvider";
}
