/*
 * Posts one status-bar notification under a fixed id, optionally with a 0–100 progress bar, and
 * can remove it right after posting. The constructor stores the context and fetches the
 * NotificationManager. showNotification then picks a builder by API level. On Android 8.0 and
 * later it first registers a silent, low-importance channel through createChannels and uses
 * createBuilder; below that it uses createCompatBuilder. Both builders use the app icon as small
 * and large icon and keep the notification after a tap.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NotificationHelper{

    // 上下文
    public Context context;


    // 通知栏管理类
    public NotificationManager manager = null;

    public NotificationHelper(Context context) {
        init(context);
    }

    /**
     * 初始化数据
     * @param context
     */
    public final void init(Context context) {
        // init is final because the constructor calls it; if a subclass could override it, the
        // override would run before the subclass's own fields are set.
        this.context = context;
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 发送一个通知
     * @param title
     * @param content
     */
    public void showNotification(String title, String content, int progress, boolean cancel) {
        // Any exception while building or posting is only printed, so a failure leaves nothing
        // posted and the caller is not told.
        try {
            //如果未传标题 则使用程序名称作为标题
            if (TextUtils.isEmpty(title)){
                title = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            }

            //兼容8.0的处理方式
            Notification notification;
            // From API 26 the system drops a notification whose channel does not exist, so the
            // channel is registered before every post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ArrayMap<String ,String> channels = new ArrayMap<>();
                channels.put("mti_channel_1" ,"消息通知");
                // Android ignores re-creating an existing channel with the same values, so
                // repeating this on each call changes nothing.
                createChannels(channels);
                notification = createBuilder(title, content, progress, null ,"mti_channel_1")
                        .build();
            }else {
                notification = createCompatBuilder(title, content, progress, null).build();
            }

            //固定以341作为通知id
            manager.notify(341, notification);

            //为true时立即取消该通知
            if (cancel) {
                // With cancel true, the notification is posted and removed at once, so it never
                // stays in the shade.
                manager.cancel(341);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Notification.Builder createBuilder(String title, String content, int progress, PendingIntent pendingIntent, String channelId) {
        Notification.Builder builder = new Notification.Builder(context ,channelId)
                // 设置通知标题
                .setContentTitle(title)
                // 设置通知的小图标
                .setSmallIcon(context.getApplicationInfo().icon)
                // 设置通知的大图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon))
                // 点击后不自动删除
                .setAutoCancel(false)
                // 通知内容
                .setContentText(content)
                .setOnlyAlertOnce(true);

        //设置进度
        if (progress > 0) {
            // The max is 100, so progress acts as a percentage: 40 draws a bar 40% full, and 0 or
            // a negative value adds no bar. The false argument makes the bar determinate.
            builder.setProgress(100 ,progress ,false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setCategory(Notification.CATEGORY_PROGRESS);
            }
        }
        return builder;
    }


    public final NotificationCompat.Builder createCompatBuilder(String title, String content, int progress, PendingIntent pendingIntent) {
        // Used below API 26, where there are no channels, so alerting is set per notification.
        // DEFAULT_SOUND plays the default sound, and setOnlyAlertOnce stops later updates under
        // the same id, such as progress steps, from sounding again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                // 设置通知标题
                .setContentTitle(title)
                // 设置通知的小图标
                .setSmallIcon(context.getApplicationInfo().icon)
                // 设置通知的大图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon))
                // 设置通知提醒方式： DEFAULT_SOUND : 声音
                .setDefaults(Notification.DEFAULT_SOUND)
                // 点击后不自动删除
                .setAutoCancel(false)
                // 通知内容
                .setContentText(content)
                .setOnlyAlertOnce(true);
        //设置进度
        if (progress > 0) {
            builder.setProgress(100 ,progress ,false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
            }
        }
        return builder;
    }

    /**
     * 创建渠道
     * @param channels 渠道 key:渠道ID  value:渠道名称
     */
    public void createChannels(ArrayMap<String ,String> channels) {
        // An empty map falls back to the same channel id and name that showNotification uses.
        if (channels.size() == 0) {
            NotificationChannel channel = new NotificationChannel("mti_channel_1", "消息通知", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(true);
            //静音
            channel.setSound(null ,null);
            manager.createNotificationChannel(channel);

        }else {
            List<NotificationChannel> list = new ArrayList<NotificationChannel>();
            Set<Map.Entry<String ,String>> entrySet = channels.entrySet();
            for (Map.Entry<String ,String> entry : entrySet) {
                // Each entry becomes one channel, with the key as its id and the value as its
                // visible name; every channel gets low importance, a badge and no sound.
                NotificationChannel channel = new NotificationChannel(entry.getKey(), entry.getValue(), NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(true);
                //静音
                channel.setSound(null ,null);
                list.add(channel);
            }
            manager.createNotificationChannels(list);
        }
    }


}
