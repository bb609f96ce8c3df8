/*
 * Holds the root, indicator, noneView and pager views of the filter page, each set once by the
 * constructor and never replaced.
 */
package views;

import android.view.View;

/**
 * Views of fragment_filter.
 */
public final class FilterBinding {
    public final View root;
    public final View indicator;
    public final View noneView;
    public final View pager;

    public FilterBinding(View root, View indicator, View noneView, View pager) {
        this.root = root;
        this.indicator = indicator;
        this.noneView = noneView;
        this.pager = pager;
    }
}
