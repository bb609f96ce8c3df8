/*
 * Tab navigator adapter that builds the title tabs for three pagers, picked by the same kind code
 * as PageClickListener. Kind 0 means the editor activity's pages, kind 1 the crop fragment's tab
 * titles, and any other kind the filter fragment's tab titles. Each title view gets a click
 * listener that switches that owner's pager to the tapped index.
 */
package app.editor;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import adapter.NavigatorAdapter;

import com.yizhen.filtermaster.EditImageActivity;

import app.filter2.CropFragment;
import app.filter2.FilterFragment;

import com.yizhen.picsdazz.R;

import java.util.ArrayList;

public final class PageCountAdapter extends NavigatorAdapter {
    public final int kind;
    public final Object target;

    public PageCountAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // adapter.NavigatorAdapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // The count is the size of the same list that getTitleView reads, so an index
                // below the count is always valid there.
                return ((EditImageActivity) this.target).pages.size();
            case 1:
                return ((CropFragment) this.target).tabTitles.size();
            default:
                return ((FilterFragment) this.target).tabTitles.size();
        }
    }

    /** A tab's title, which switches the owner's pager to that page when tapped. */
    @Override // adapter.NavigatorAdapter
    public final View getTitleView(Context context, int index) {
        // The list is picked by the same kind mapping as getItemCount. An index outside that list
        // throws from get().
        ArrayList titles = this.kind == 0 ? ((EditImageActivity) this.target).pages
                : this.kind == 1 ? ((CropFragment) this.target).tabTitles : ((FilterFragment) this.target).tabTitles;
        TextView title = new TextView(context);
        title.setText((CharSequence) titles.get(index));
        title.setGravity(Gravity.CENTER);
        title.setTextColor(context.getColorStateList(R.color.tab_title));
        // The listener gets the same kind and target, so a tap drives the pager of the owner that
        // supplied the titles.
        title.setOnClickListener(new PageClickListener(index, this.kind, this.target));
        return title;
    }
}
