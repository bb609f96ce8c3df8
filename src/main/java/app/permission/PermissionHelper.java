package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

public abstract class PermissionHelper {
    public static final Object LOCK = new Object();

    public static int checkPermission(Context context, String permission) {
        if (permission != null) {
            // Below API 33 (T), POST_NOTIFICATIONS is answered from whether notifications
            // are enabled, not from the permission check. Any other permission always uses the
            // check.
            return (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission))
                    ? (NotificationManagerCompat.from(context).areNotificationsEnabled() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED)
                    : context.checkPermission(permission, Process.myPid(), Process.myUid());
        } else {
            throw new NullPointerException("permission must be non-null");
        }
    }
}
