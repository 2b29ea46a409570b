/*
 * Plays the host's part end to end and prints what JS and the notification manager receive. The
 * app starts, a page calls the splash and reward methods, and the helper posts a progress
 * notification. By the other tests' expectations, the splash prints the time-over payload after
 * the idle, the reward prints onVideoComplete once Close is tapped, and the last line reads
 * "Download / Downloading / 40 of 100".
 */
package io.dcloud.uniplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import app.notify.NotificationHelper;

import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does uni-app's part for the plug-in, under Robolectric, and prints what JS receives.
 * Run it with: mvn -q test -Dtest=UniAppHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHostExample {
    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        // App start: uni-app calls the plug-in's hook class.
        new QuadsAdModule_AppProxy().onCreate(application);

        // A uni-app page whose JS calls the module.
        Activity page = Robolectric.setupActivity(Activity.class);
        QuadsAdModule module = new QuadsAdModule();
        module.mWXSDKInstance = new WXSDKInstance(page);

        module.showSplashAd(data -> System.out.println("JS splash callback: " + data));
        // Android starts the activity that the module asked for; the ad's countdown runs out.
        Robolectric.buildActivity(UniSplashActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        QuadsAdModuleTest.idleFiveSeconds();

        module.showRewardAd(data -> System.out.println("JS reward callback: " + data));
        QuadsAdModuleTest.idleFiveSeconds();
        // The user taps Close when the video is over.
        QuadsAdModuleTest.control(page, "Close").performClick();

        new NotificationHelper(application).showNotification("Download", "Downloading", 40, false);
        Notification posted = shadowOf(application.getSystemService(NotificationManager.class)).getNotification(341);
        System.out.println("Notification 341: " + posted.extras.getString(Notification.EXTRA_TITLE) + " / "
                + posted.extras.getString(Notification.EXTRA_TEXT) + " / "
                + posted.extras.getInt(Notification.EXTRA_PROGRESS) + " of " + posted.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
    }
}
