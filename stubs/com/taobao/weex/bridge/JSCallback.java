// Stand-in for the uni-app host's callback into JS, which no registry serves.
package com.taobao.weex.bridge;

public interface JSCallback {
    /**
     * Real Weex JSCallback also declares invokeAndKeepAlive; this stub has only invoke.
     */
    void invoke(Object data);
}
