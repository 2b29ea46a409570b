// Stand-in for the uni-app host's Weex module base class, which no registry serves: only the
// field the plug-in uses. The host sets mWXSDKInstance before it calls a JS method.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
