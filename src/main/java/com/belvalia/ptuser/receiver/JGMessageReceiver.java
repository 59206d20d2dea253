/*
 * Empty subclass of JPush's message receiver, so every callback keeps the inherited behavior.
 */
package com.belvalia.ptuser.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class JGMessageReceiver extends JPushMessageReceiver {
}
