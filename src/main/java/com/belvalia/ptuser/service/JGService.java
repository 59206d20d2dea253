/*
 * Empty subclass of JPush's common service; inherited behavior runs unchanged.
 */
package com.belvalia.ptuser.service;

import cn.jpush.android.service.JCommonService;

public class JGService extends JCommonService {
}
