/*
 * Click handler for the "me" screen whose kind code picks one of four actions. Kind 0 closes the
 * screen, 1 shows a dialog with a contact mail address, 2 opens protocol page 2, and any other
 * kind opens the feedback screen.
 */
package app.editor;

import android.view.View;

import util.CommonUtils;

import com.yizhen.filtermaster.FeedbackActivity;
import com.yizhen.filtermaster.MeActivity;

import androidx.appcompat.app.AlertDialog;

import nav.ActivityStarter;

public final class MeClickListener implements View.OnClickListener {
    public final MeActivity activity;
    public final int kind;

    public MeClickListener(MeActivity meActivity, int kind) {
        this.kind = kind;
        this.activity = meActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CommonUtils.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                CommonUtils.checkNotNullParameter(activity, "this$0");
                // The dialog is built with only a message and no buttons, so the builder's
                // defaults decide how it is closed.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("邮箱：contact@mail.example");
                builder.create().show();
                return;
            }
            case 2: {
                CommonUtils.checkNotNullParameter(activity, "this$0");
                ActivityStarter.startProtocol(activity, 2);
                return;
            }
            default: {
                CommonUtils.checkNotNullParameter(activity, "this$0");
                // Kinds above 2 and negative kinds both fall through to opening the feedback
                // screen.
                FeedbackActivity.Companion.start(activity);
                return;
            }
        }
    }
}
