/*
 * An empty subclass of the JPush JCommonService, adding no behaviour.
 */
package com.ralrotix.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
