package app.filter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import common.CommonUtils;
import app.editor.PageCountAdapter;
import app.editor.PagerStateAdapter;
import app.editor.TargetClickListener;
import views.FilterBinding;
import navigator.IndicatorNavigator;
import pager.IndicatorPageListener;

import com.yizhen.picsdazz.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Filter tabs with a "none" button. v resets the shared selection positions and x hands pending
 * ones to the item lists.
 */
public final class FilterFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public final ArrayList tabFragments;
    public final ArrayList tabTitles;
    public FilterBinding binding;

    public FilterFragment() {
        super();
        // Three titles, while tabFragments starts empty.
        this.tabTitles = CommonUtils.arrayListOf(new String[]{"\u7cbe\u9009", "\u6000\u65e7", "\u6587\u827a"});
        this.tabFragments = new ArrayList();
    }

    @Override
    public final void B(View view) {
        CommonUtils.checkParameterNotNull(view, "view");
        FilterBinding binding = this.binding;
        if (binding == null) {
            // A null binding means t has not run, so the method stops here and never wires the
            // pager.
            CommonUtils.throwUninitialized("binding");
            throw null;
        }

        ((ImageView) binding.noneView).setOnClickListener(new TargetClickListener(4, this));
        ViewPager2 typeVp = (ViewPager2) binding.pager;
        typeVp.setAdapter(new PagerStateAdapter(this, this));
        IndicatorNavigator commonNavigator = new IndicatorNavigator(this.E());
        commonNavigator.setAdapter(new PageCountAdapter(2, this));
        // The field is read again before each use. If it is null at either point, control falls
        // through to the throw below.
        binding = this.binding;
        if (binding != null) {
            ((MagicIndicator) binding.indicator).setNavigator(commonNavigator);
            binding = this.binding;
            if (binding != null) {
                MagicIndicator indicator = (MagicIndicator) binding.indicator;
                typeVp.registerOnPageChangeCallback((ViewPager2.OnPageChangeCallback) (new IndicatorPageListener(indicator)));
                return;
            }
        }

        CommonUtils.throwUninitialized("binding");
        throw null;
    }


    @Override
    public final View t(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        CommonUtils.checkParameterNotNull(layoutInflater, "inflater");
        LayoutInflater inflater = this.K;
        if (this.K == null) {
            inflater = this.w(null);
            this.K = inflater;
        }

        View inflate = inflater.inflate(R.layout.fragment_filter, viewGroup, false);
        // missingId always names the view currently being looked up, so the exception reports the
        // first missing one.
        int missingId = R.id.indicator;
        MagicIndicator indicator = (MagicIndicator) CommonUtils.findChildViewById(inflate, R.id.indicator);
        if (indicator != null) {
            missingId = R.id.none_iv;
            ImageView noneIv = (ImageView) CommonUtils.findChildViewById(inflate, R.id.none_iv);
            if (noneIv != null) {
                missingId = R.id.type_vp;
                ViewPager2 typeVp = (ViewPager2) CommonUtils.findChildViewById(inflate, R.id.type_vp);
                if (typeVp != null) {
                    LinearLayout layout = (LinearLayout) inflate;
                    binding = new FilterBinding(layout, indicator, noneIv, typeVp, 8);
                    switch (8) {
                        default:
                            CommonUtils.checkExpressionNotNull(layout, "binding.root");
                            return (View)layout;
                    }
                }
            }
        }

        String name = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void v() {
        this.D = true;
        // All six positions are static on CommonUtils and shared by every filter list. -1 means
        // "nothing pending or changed", so a fresh instance starts without stale selections.
        CommonUtils.pendingPosition1 = -1;
        CommonUtils.pendingPosition2 = -1;
        CommonUtils.pendingPosition3 = -1;
        CommonUtils.changedPosition1 = -1;
        CommonUtils.changedPosition2 = -1;
        CommonUtils.changedPosition3 = -1;
    }

    @Override
    public final void x() {
        this.D = true;
        // Hand pending selections over to the item lists, which refresh them
        if (CommonUtils.pendingPosition1 != -1) {
            // Moving the value and clearing pending lets FilterItemFragment.x see pending == -1
            // with changed != -1 and refresh that one row. Without the clear it would keep
            // skipping.
            CommonUtils.changedPosition1 = CommonUtils.pendingPosition1;
            CommonUtils.pendingPosition1 = -1;
        }

        if (CommonUtils.pendingPosition2 != -1) {
            CommonUtils.changedPosition2 = CommonUtils.pendingPosition2;
            CommonUtils.pendingPosition2 = -1;
        }

        if (CommonUtils.pendingPosition3 != -1) {
            CommonUtils.changedPosition3 = CommonUtils.pendingPosition3;
            CommonUtils.pendingPosition3 = -1;
        }
    }

}
