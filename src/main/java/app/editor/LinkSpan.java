/*
 * Clickable text span that opens a protocol page when its text is tapped. The kind code fixed at
 * construction picks which page number is passed to the activity starter.
 */
package app.editor;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import util.CommonUtils;

import nav.ActivityStarter;

public final class LinkSpan extends ClickableSpan {
    public final Context context;
    public final int kind;

    public LinkSpan(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        // Kind 0 opens protocol page 2, and every other kind opens page 1. Kind 0 matches what
        // MeClickListener does for its own kind 2.
        switch (this.kind) {
            case 0:
                CommonUtils.checkNotNullParameter(widget, "widget");
                ActivityStarter.startProtocol(this.context, 2);
                return;
            default:
                CommonUtils.checkNotNullParameter(widget, "widget");
                ActivityStarter.startProtocol(this.context, 1);
                return;
        }
    }
}
