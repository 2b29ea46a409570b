// Stand-in for the uni-app host's Weex page instance, which no registry serves: it holds the
// page's context.
package com.taobao.weex;

import android.content.Context;

/**
 * Keeps only the context; the real Weex instance also renders and runs the page.
 */
public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
