/*
 * Stacks a title row above a 3dp bar. setAdapter fills the row with equal-width titles, scales the
 * bar to one tab's width and selects tab 0. onPageScrolled and size changes shift the bar by
 * position times tab width.
 */
package navigator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import adapter.NavigatorAdapter;
import indicator.Navigator;

/**
 * Stand-in for the MagicIndicator library: a tab strip. The adapter's title views share one row,
 * the selected one is marked as selected, and a bar under them follows the pager's scroll.
 */
public class IndicatorNavigator extends LinearLayout implements Navigator {
    /** The pager's scroll state, as the pager's listener reports it. */
    public final ScrollState scroller = new ScrollState();
    public View indicatorView;
    private final LinearLayout titles;
    private float scrollPosition;

    public IndicatorNavigator(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setAdapter(NavigatorAdapter adapter) {
        titles.removeAllViews();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            titles.addView(adapter.getTitleView(getContext(), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (indicatorView == null) {
            indicatorView = new View(getContext());
            indicatorView.setBackgroundColor(0xFFE91E63);
            indicatorView.setPivotX(0);
            addView(indicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(3 * getResources().getDisplayMetrics().density)));
        }
        indicatorView.setScaleX(count == 0 ? 0 : 1f / count);
        onPageSelected(0);
        onPageScrolled(0, 0);
    }

    public void onPageScrolled(int position, float offset) {
        scrollPosition = position + offset;
        placeIndicator();
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            titles.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeIndicator();
    }

    private void placeIndicator() {
        int count = titles.getChildCount();
        if (indicatorView != null && count > 0) {
            indicatorView.setTranslationX(scrollPosition * getWidth() / count);
        }
    }

    public static final class ScrollState {
        public int state;
    }
}
