/*
 * Subclasses JPush's JCommonService with no overrides, keeping all of its behaviour.
 */
package com.syrinor.app.service;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
