/*
 * Wraps a screen class so that start opens it with a plain intent; startProtocol instead adds the
 * page extra that ProtocolActivity reads, where 1 shows the agreement and any other value the
 * policy.
 */
package nav;

import android.content.Context;
import android.content.Intent;

import com.yizhen.filtermaster.ProtocolActivity;

/**
 * Opens one screen: each screen's Companion is one.
 */
public final class ActivityStarter {
    private final Class screen;

    public ActivityStarter(Class screen) {
        this.screen = screen;
    }

    public void start(Context context) {
        context.startActivity(new Intent(context, screen));
    }

    /** Opens protocol page 1 (the user agreement) or 2 (the privacy policy). */
    public static void startProtocol(Context context, int page) {
        context.startActivity(new Intent(context, ProtocolActivity.class).putExtra(ProtocolActivity.PAGE, page));
    }
}
