/*
 * Click handler for a pager tab title that switches the owner's pager to a fixed page. The kind
 * code says what the target object is. Kind 0 means the editor activity, kind 1 the crop fragment,
 * and any other kind the filter fragment; these are the same codes that PageCountAdapter uses.
 */
package app.editor;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import util.CommonUtils;

import app.filter2.CropFragment;
import app.filter2.FilterFragment;

import com.yizhen.filtermaster.EditImageActivity;

import bindings.CropBinding;
import views.FilterBinding;

public final class PageClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    /**
     * The target is held as Object and cast by kind, so a kind that does not match the target's
     * class fails with a ClassCastException on click.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditImageActivity activity = (EditImageActivity) target;
                CommonUtils.checkNotNullParameter(activity, "this$0");
                // The editor's main pager jumps without smooth scrolling, while both fragment
                // pagers below use the default animated switch.
                activity.getBinding().viewPager.setCurrentItem(position, false);
                return;
            case 1:
                CropFragment cropFragment = (CropFragment) target;
                CommonUtils.checkNotNullParameter(cropFragment, "this$0");
                // The fragment's binding must be set before the tab is tapped; if it is unset,
                // this branch ends in a throw.
                CropBinding cropBinding = cropFragment.binding;
                if (cropBinding == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) cropBinding.pager).setCurrentItem(position);
                return;
            default:
                FilterFragment filterFragment = (FilterFragment) target;
                CommonUtils.checkNotNullParameter(filterFragment, "this$0");
                FilterBinding filterBinding = filterFragment.binding;
                if (filterBinding == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) filterBinding.pager).setCurrentItem(position);
                return;
        }
    }

    public PageClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
