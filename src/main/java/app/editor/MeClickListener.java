package app.editor;

import android.view.View;

import util.CommonUtils;

import com.yizhen.filtermaster.FeedbackActivity;
import com.yizhen.filtermaster.MeActivity;
import com.yizhen.filtermaster.ProtocolActivity;

import androidx.appcompat.app.AlertDialog;

import nav.ActivityStarter;

/**
 * Kind 0 closes the screen, 1 shows the contact dialog, 2 opens protocol page 2, and any other
 * kind opens feedback.
 */
public final class MeClickListener implements View.OnClickListener {
    public final MeActivity activity;
    public final int kind;

    public MeClickListener(MeActivity meActivity, int i) {
        this.kind = i;
        this.activity = meActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MeActivity this$0 = this.activity;
        switch (i) {
            case 0: {
                ActivityStarter companion = MeActivity.Companion;
                CommonUtils.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            }
            case 1: {
                ActivityStarter companion = MeActivity.Companion;
                CommonUtils.checkNotNullParameter(this$0, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
                builder.setMessage("邮箱：contact@mail.example");
                builder.create();
                builder.create().show();
                return;
            }
            case 2: {
                ActivityStarter companion = MeActivity.Companion;
                CommonUtils.checkNotNullParameter(this$0, "this$0");
                int i2 = ProtocolActivity.NONE;
                // Uses the same protocol page number as LinkSpan kind 0.
                ActivityStarter.startProtocol(this$0, 2);
                return;
            }
            default: {
                ActivityStarter companion = MeActivity.Companion;
                CommonUtils.checkNotNullParameter(this$0, "this$0");
                FeedbackActivity.Companion.start(this$0);
                return;
            }
        }
    }
}
