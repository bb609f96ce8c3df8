package app.editor;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import util.CommonUtils;

import app.filter2.CropFragment;
import app.filter2.FilterFragment;

import com.yizhen.filtermaster.EditImageActivity;

import bindings.CropBinding;
import views.FilterBinding;

/**
 * Switches a pager to a fixed page when a tab is clicked. The kind picks the pager: 0 is the edit
 * activity, 1 is crop, any other value is filter.
 */
public final class PageClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        Object obj = this.target;
        switch (i) {
            case 0:
                EditImageActivity this$0 = (EditImageActivity) obj;
                CommonUtils.checkNotNullParameter(this$0, "this$0");
                int i3 = EditImageActivity.REQUEST_CODE;
                // Jumps without smooth scrolling. The crop and filter pagers below use the
                // animated default.
                this$0.getBinding().viewPager.setCurrentItem(i2, false);
                return;
            case 1:
                CropFragment this$02 = (CropFragment) obj;
                CommonUtils.checkNotNullParameter(this$02, "this$0");
                CropBinding cropBinding = this$02.binding;
                // A click that arrives before the binding is set throws instead of being ignored.
                if (cropBinding == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) cropBinding.pager).setCurrentItem(i2);
                return;
            default:
                FilterFragment this$03 = (FilterFragment) obj;
                CommonUtils.checkNotNullParameter(this$03, "this$0");
                FilterBinding filterBinding = this$03.binding;
                if (filterBinding == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) filterBinding.pager).setCurrentItem(i2);
                return;
        }
    }

    /**
     * The argument order differs from the field order. The first argument is the page position and
     * the second is the kind.
     */
    public PageClickListener(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
    }
}
