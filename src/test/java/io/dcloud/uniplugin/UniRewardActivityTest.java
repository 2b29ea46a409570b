/*
 * Checks that UniRewardActivity passes each reward-ad event to the listener set through its static
 * setter and finishes on Close. The test drives it by hand: a tap on the ad, 5 s of video clock,
 * then Close. A second activity afterwards checks that the old listener gets no more events.
 */
package io.dcloud.uniplugin;

import static io.dcloud.uniplugin.QuadsAdModuleTest.control;
import static io.dcloud.uniplugin.QuadsAdModuleTest.idleFiveSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quads.show.callback.OnRewardVideoAdCallback;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UniRewardActivityTest {
    /** A listener that records the name of each event it gets. */
    static OnRewardVideoAdCallback recording(List<String> events) {
        // Every call on the proxy, including Object methods such as toString, is recorded by its
        // method name; returning null fits the listener's void methods.
        return (OnRewardVideoAdCallback) Proxy.newProxyInstance(UniRewardActivityTest.class.getClassLoader(),
                new Class<?>[] {OnRewardVideoAdCallback.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
    }

    @Test
    public void passesEveryEventToTheListenerAndCloseFinishesIt() {
        new QuadsAdModule_AppProxy().onCreate(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        UniRewardActivity.setCallback(recording(events));
        ActivityController<UniRewardActivity> reward = Robolectric.buildActivity(UniRewardActivity.class).setup();

        ((android.view.View) control(reward.get(), "Close").getParent()).performClick();
        idleFiveSeconds();
        control(reward.get(), "Close").performClick();
        assertEquals(List.of("onAdShow", "onAdClicked", "onVideoComplete", "onRewardVerify", "onCloseClicked"), events);
        assertTrue(reward.get().isFinishing());

        reward.pause().stop().destroy();
        Robolectric.buildActivity(UniRewardActivity.class).setup();
        idleFiveSeconds();
        // Still 5: once the first activity is destroyed, the earlier listener is expected to get
        // none of the new activity's events.
        assertEquals(5, events.size());
    }
}
