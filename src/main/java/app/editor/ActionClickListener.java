/*
 * Click handler for the image editor screen that routes a tap to one of two activity callbacks by
 * an action code fixed at construction. Code 0 runs the activity's action handler, and any other
 * code opens the filter page.
 */
package app.editor;

import android.view.View;

import util.CommonUtils;

import com.yizhen.filtermaster.EditImageActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final EditImageActivity activity;
    public final int action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CommonUtils.checkNotNullParameter(activity, "this$0");
                activity.actionHandler.run();
                return;
            default:
                CommonUtils.checkNotNullParameter(activity, "this$0");
                activity.showFilterPage();
                return;
        }
    }

    public ActionClickListener(int action, EditImageActivity editImageActivity) {
        this.action = action;
        this.activity = editImageActivity;
    }
}
