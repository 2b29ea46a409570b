/*
 * Checks, under Robolectric, what the notification helper posts and builds by reading it back from
 * the shadow of the real NotificationManager. Each test calls the helper and then inspects
 * notification 341, the channel "mti_channel_1" or a built compat notification. JUnit makes a
 * fresh instance per test, so the fields below are rebuilt each time.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.util.ArrayMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private final NotificationHelper helper = new NotificationHelper(app);

    @Test
    public void postsOneProgressNotificationOnTheMutedChannel() {
        // The arguments are title, text, progress and a flag; false leaves the notification
        // posted, which the next lines read back.
        helper.showNotification("Download", "40%", 40, false);

        Notification n = shadowOf(manager).getNotification(341);
        assertEquals("mti_channel_1", n.getChannelId());
        assertEquals("消息通知", manager.getNotificationChannel("mti_channel_1").getName());
        // A null sound means the channel is silent, while the compat builder in the last test
        // still asks for the default sound.
        assertNull(manager.getNotificationChannel("mti_channel_1").getSound());
        assertEquals("Download", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("40%", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(100, n.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(40, n.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(Notification.CATEGORY_PROGRESS, n.category);
    }

    @Test
    public void emptyTitleUsesTheAppLabelAndNoProgressDrawsNoBar() {
        helper.showNotification("", "text", 0, false);

        Notification n = shadowOf(manager).getNotification(341);
        assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()),
                n.extras.getString(Notification.EXTRA_TITLE));
        // Progress 0 is expected to give no bar: EXTRA_PROGRESS_MAX reads 0 here, where 40 gave
        // 100.
        assertEquals(0, n.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
    }

    @Test
    public void cancelRemovesTheNotificationAtOnce() {
        helper.showNotification("Done", "text", 100, true);

        // With the flag true, the helper is expected to leave nothing posted, so the manager
        // counts zero notifications.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void emptyMapCreatesTheDefaultChannel() {
        helper.createChannels(new ArrayMap<>());

        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("mti_channel_1").getImportance());
    }

    @Test
    public void compatBuilderDrawsTheSameProgress() {
        Notification n = helper.createCompatBuilder("Download", "40%", 40, null).build();

        assertEquals(40, n.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(Notification.CATEGORY_PROGRESS, n.category);
        // Tests a single bit: it passes when DEFAULT_SOUND is set alone or as part of DEFAULT_ALL,
        // which is -1 and so has every bit set.
        assertTrue((n.defaults & Notification.DEFAULT_SOUND) != 0);
    }
}
