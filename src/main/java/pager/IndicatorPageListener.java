/*
 * Forwards each pager event to the indicator's IndicatorNavigator, which it gets by casting
 * indicator.navigator; the indicator must hold an IndicatorNavigator before the pager moves.
 * Register it with the pager's registerOnPageChangeCallback.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import navigator.IndicatorNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps a fragment's tab strip in step with its pager.
 */
public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ((IndicatorNavigator) indicator.navigator).scroller.state = state;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        ((IndicatorNavigator) indicator.navigator).onPageScrolled(position, offset);
    }

    @Override
    public void onPageSelected(int position) {
        ((IndicatorNavigator) indicator.navigator).onPageSelected(position);
    }
}
