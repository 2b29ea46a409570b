/*
 * Drives the plug-in's JS module against the stub ad SDK: each test calls a module method as JS
 * would, collects what JS receives in a list, and steps the main looper past the ad's clock. The
 * static helpers are shared with the other test classes: showSplash starts the splash activity the
 * module asked for, idleFiveSeconds lets the ad's time pass, and control finds an ad button by its
 * text.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuadsAdModuleTest {
    static final String TIME_OVER = "{\"callBack\":\"onAdTimeOver\"}";
    /**
     * Holds every JS payload in order; ArrayList.toString joins them as "[a, b]", which the
     * expected strings below copy.
     */
    private final List<Object> js = new ArrayList<>();
    private final QuadsAdModule module = new QuadsAdModule();
    private Activity page;

    @Before
    public void startAppAndPage() {
        new QuadsAdModule_AppProxy().onCreate(RuntimeEnvironment.getApplication());
        page = Robolectric.setupActivity(Activity.class);
        module.mWXSDKInstance = new WXSDKInstance(page);
    }

    /** Calls showSplashAd from JS and builds the activity that it started, as Android would. */
    static UniSplashActivity showSplash(QuadsAdModule module, JSCallback callback) {
        module.showSplashAd(callback);
        // Requires mWXSDKInstance to hold an Activity; with any other context this cast throws.
        Activity page = (Activity) module.mWXSDKInstance.getContext();
        // The page's shadow hands back the Intent the module started, and setup takes the splash
        // through create, start and resume.
        return Robolectric.buildActivity(UniSplashActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    static void idleFiveSeconds() {
        // Runs every task on the paused main looper that falls due within 5 s, which covers the
        // stub SDK's 5000 ms ad clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The ad's control with this word, as a person would find it on screen. */
    static View control(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Matching is a case-insensitive substring of the text, and the first view in tree order
        // wins; with no match, get(0) throws IndexOutOfBoundsException.
        return found.get(0);
    }

    @Test
    public void splashIsDrawnIntoItsFrameAndTimeOverFinishesIt() {
        UniSplashActivity splash = showSplash(module, js::add);
        assertEquals(1, ((ViewGroup) shadowOf(splash).getContentView()).getChildCount());
        assertFalse(splash.isFinishing());

        idleFiveSeconds();
        assertEquals("[" + TIME_OVER + "]", js.toString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipTellsJsThenTheCountdownEndsAtOnce() {
        UniSplashActivity splash = showSplash(module, js::add);
        control(splash, "Skip").performClick();
        // Skip reports onAdTimeSkip and then runs time-over at once, so both payloads arrive in
        // that order without any idling.
        assertEquals("[{\"callBack\":\"onAdTimeSkip\"}, " + TIME_OVER + "]", js.toString());
        assertTrue(splash.isFinishing());

        idleFiveSeconds();
        assertEquals(2, js.size());
    }

    @Test
    public void splashWithoutCallbackStillRunsAndFinishes() {
        UniSplashActivity splash = showSplash(module, null);
        idleFiveSeconds();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rewardPlaysOverThePageAndCloseTellsJsVideoCompleteOnlyOnceVerified() {
        module.showRewardAd(js::add);
        // Closing before the 5 s are up is expected to tell JS nothing; close also removes this ad
        // from the page, so the next lookup finds only the second ad's button.
        control(page, "Close").performClick();
        module.showRewardAd(js::add);
        idleFiveSeconds();
        assertTrue(js.isEmpty());

        control(page, "Close").performClick();
        // JS gets onVideoComplete only after the video completed and the reward was verified
        // during the idle, and then only when Close is tapped.
        assertEquals("[{\"callBack\":\"onVideoComplete\"}]", js.toString());
    }

    @Test
    public void nothingStartsFromANonActivityContext() {
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        module.showSplashAd(js::add);
        module.showRewardAd(js::add);
        idleFiveSeconds();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(js.isEmpty());
    }
}
