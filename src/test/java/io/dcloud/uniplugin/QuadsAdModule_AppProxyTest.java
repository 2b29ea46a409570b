/*
 * Shows that ad calls fail until the app-start hook has run. Without init, the stub SDK reports
 * onAdError at once, so the splash, the reward call and a directly built reward activity all end
 * in errors and the activities finish. After the hook's onCreate, the same module shows a normal
 * splash that ends in time-over.
 */
package io.dcloud.uniplugin;

import static io.dcloud.uniplugin.QuadsAdModuleTest.TIME_OVER;
import static io.dcloud.uniplugin.QuadsAdModuleTest.idleFiveSeconds;
import static io.dcloud.uniplugin.QuadsAdModuleTest.showSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.weex.WXSDKInstance;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs in a JVM of its own (surefire's reuseForks=false), so the SDK starts uninitialised. */
@RunWith(RobolectricTestRunner.class)
public class QuadsAdModule_AppProxyTest {
    @Test
    public void adsFailUntilTheHookInitialisesTheSdk() {
        List<Object> js = new ArrayList<>();
        List<String> events = new ArrayList<>();
        QuadsAdModule module = new QuadsAdModule();
        module.mWXSDKInstance = new WXSDKInstance(Robolectric.setupActivity(Activity.class));

        UniSplashActivity failed = showSplash(module, js::add);
        module.showRewardAd(js::add);
        // The activity takes its listener from a static setter, so the listener must be set before
        // setupActivity creates the activity.
        UniRewardActivity.setCallback(UniRewardActivityTest.recording(events));
        UniRewardActivity reward = Robolectric.setupActivity(UniRewardActivity.class);
        String error = "{\"callBack\":\"onAdError\"}";
        // The directly built reward activity reports to the recording listener, not to JS, so JS
        // holds just two errors: the splash's first, then the reward call's.
        assertEquals("[" + error + ", " + error + "]", js.toString());
        assertTrue(failed.isFinishing());
        assertEquals(List.of("onAdError"), events);
        assertTrue(reward.isFinishing());

        new QuadsAdModule_AppProxy().onCreate(RuntimeEnvironment.getApplication());
        js.clear();
        showSplash(module, js::add);
        idleFiveSeconds();
        assertEquals("[" + TIME_OVER + "]", js.toString());
    }
}
