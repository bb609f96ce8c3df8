/*
 * Dialog button handler for the image editor whose behaviour is fixed by a kind code. Kind 0 opens
 * this app's details page in system settings, and any other kind closes the editor activity.
 */
package app.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.yizhen.filtermaster.EditImageActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final EditImageActivity activity;
    public final int kind;

    public DialogClickListener(int kind, EditImageActivity editImageActivity) {
        this.kind = kind;
        this.activity = editImageActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme with the activity's own package name makes the settings
                // intent target this app and not some other one.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // The settings screen starts in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            // The pressed button (`which`) is ignored, so every button of a dialog using a
            // non-zero kind finishes the activity.
            default:
                activity.finish();
                return;
        }
    }
}
