// Stand-in for the uni-app host's application hook, which no registry serves: the host calls
// onCreate of a plug-in's hook class when the app starts.
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
