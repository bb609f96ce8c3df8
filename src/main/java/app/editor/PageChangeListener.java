/*
 * Pager callback for the editor's page pager that keeps the tab indicator in step with scrolling
 * and reconfigures the editor when a page is selected. Scroll events are forwarded to the
 * indicator navigator whenever one is set. Selecting a page starts an asynchronous bitmap apply in
 * the activity's lifecycle scope, unless the activity has asked to skip one selection. The page
 * then decides whether the effect preview, filter view, adjust panel and action panel are visible.
 */
package app.editor;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import util.CommonUtils;

import com.yizhen.filtermaster.EditImageActivity;

import indicator.Navigator;
import navigator.IndicatorNavigator;
import photoeditor.SourceView;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final EditImageActivity activity;

    public PageChangeListener(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int state) {
        // The scroll state is stored only when the navigator already has an indicator view. Before
        // that, state changes are dropped.
        Navigator navigator = activity.getBinding().indicator.navigator;
        if (navigator != null) {
            IndicatorNavigator indicatorNavigator = (IndicatorNavigator) navigator;
            if (indicatorNavigator.indicatorView != null) {
                indicatorNavigator.scroller.state = state;
            }
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Navigator navigator = activity.getBinding().indicator.navigator;
        if (navigator != null) {
            ((IndicatorNavigator) navigator).onPageScrolled(position, positionOffset);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        Navigator navigator = activity.getBinding().indicator.navigator;
        if (navigator != null) {
            ((IndicatorNavigator) navigator).onPageSelected(position);
        }
        // The skip flag is consumed by exactly one selection. For example, if it is set before a
        // programmatic page change, that change applies no bitmap, and the next selection applies
        // one again.
        if (activity.skipNextPageChange) {
            activity.skipNextPageChange = false;
        } else {
            // The apply job gets the selected position and runs in the activity's lifecycle scope,
            // so it is tied to the activity's lifecycle and not to this callback.
            CommonUtils.launch(CommonUtils.getLifecycleScope(activity), new ApplyBitmapContinuation(activity, position));
        }
        // Pages are laid out as follows. Page 0 shows the effect and filter view and hides the
        // adjust panel. Page 1 hides the effect and filter view and both panels. Page 2 shows the
        // effect, filter view and adjust panel. Any other position changes no views.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    return;
                }
                SourceView source = activity.getBinding().editorView.getSource();
                // Clearing hideEffect only affects the screen after invalidate() makes the source
                // view redraw.
                source.hideEffect = false;
                source.invalidate();
                activity.getBinding().editorView.getFilterView().setVisibility(View.VISIBLE);
                activity.getBinding().adjustPanel.setVisibility(View.VISIBLE);
            } else {
                SourceView source = activity.getBinding().editorView.getSource();
                source.hideEffect = true;
                source.invalidate();
                activity.getBinding().editorView.getFilterView().setVisibility(View.GONE);
                activity.getBinding().adjustPanel.setVisibility(View.INVISIBLE);
                activity.getBinding().actionPanel.setVisibility(View.INVISIBLE);
                // Page 1 returns here because it has already hidden the action panel that pages 0
                // and 2 make visible below.
                return;
            }
        } else {
            SourceView source = activity.getBinding().editorView.getSource();
            source.hideEffect = false;
            source.invalidate();
            activity.getBinding().editorView.getFilterView().setVisibility(View.VISIBLE);
            activity.getBinding().adjustPanel.setVisibility(View.INVISIBLE);
        }
        activity.getBinding().actionPanel.setVisibility(View.VISIBLE);
    }
}
