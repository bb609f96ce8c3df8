package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import indicator.Navigator;

/**
 * Stand-in for the MagicIndicator library, which the registry does not serve: the view that holds
 * and shows one navigator.
 */
public class MagicIndicator extends FrameLayout {
    public Navigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, this re-adds an unchanged navigator and casts non-View ones.
     */
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
