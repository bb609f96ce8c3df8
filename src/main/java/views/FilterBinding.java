package views;

import android.view.View;

/**
 * Views of fragment_filter. The kind is the layout's number in the shared binding code; nothing
 * reads it.
 */
public final class FilterBinding {
    public final View root;
    public final View indicator;
    public final View noneView;
    public final View pager;

    public FilterBinding(View root, View indicator, View noneView, View pager, int kind) {
        this.root = root;
        this.indicator = indicator;
        this.noneView = noneView;
        this.pager = pager;
    }
}
