package app.editor;

import adapter.NavigatorAdapter;

import com.yizhen.filtermaster.EditImageActivity;

import app.filter2.CropFragment;
import app.filter2.FilterFragment;

/**
 * Tab counts for the indicator. The kind must match the type of the PagerStateAdapter on the same
 * owner, or the tabs and pages disagree.
 */
public final class PageCountAdapter extends NavigatorAdapter {
    public final int kind;
    public final Object target;

    public PageCountAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // adapter.NavigatorAdapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((EditImageActivity) this.target).pages.size();
            case 1:
                return ((CropFragment) this.target).tabTitles.size();
            default:
                return ((FilterFragment) this.target).tabTitles.size();
        }
    }
}
