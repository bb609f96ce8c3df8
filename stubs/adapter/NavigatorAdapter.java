package adapter;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the MagicIndicator library: a navigator's tabs, their number and each one's title
 * view.
 */
public abstract class NavigatorAdapter {
    public abstract int getItemCount();

    public abstract View getTitleView(Context context, int index);
}
