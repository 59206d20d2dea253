// Stand-in for the JPush SDK's JPushInterface: there is no push service, so init does nothing and
// the device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    /**
     * Empty, as before the device has registered.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
