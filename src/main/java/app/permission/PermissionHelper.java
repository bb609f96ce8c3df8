package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import compat.CompatUtils;

public abstract class PermissionHelper {
    public static final Object LOCK = new Object();

    public static int checkPermission(Context context, String permission) {
        if (permission != null) {
            // When isAtLeastT is false, POST_NOTIFICATIONS is answered from whether notifications
            // are enabled, not from the permission check. Any other permission always uses the
            // check.
            return (!CompatUtils.isAtLeastT() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission))
                    ? (new NotificationManagerWrapper(context).notificationManager.areNotificationsEnabled() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED)
                    : context.checkPermission(permission, Process.myPid(), Process.myUid());
        } else {
            throw new NullPointerException("permission must be non-null");
        }
    }
}
