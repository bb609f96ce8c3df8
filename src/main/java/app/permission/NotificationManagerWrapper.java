package app.permission;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The system's notification manager, for the POST_NOTIFICATIONS answer below API 33.
 */
public final class NotificationManagerWrapper {
    public final NotificationManager notificationManager;

    public NotificationManagerWrapper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
