package app.filter2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import util.CommonUtils;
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
 * Filter tabs with a "none" button. onDestroy resets the shared selection positions and onResume
 * hands the selected ones to the item lists to clear.
 */
public final class FilterFragment extends Fragment {
    public final ArrayList tabFragments;
    public final ArrayList tabTitles;
    public FilterBinding binding;

    public FilterFragment() {
        // Three titles, while tabFragments starts empty.
        this.tabTitles = CommonUtils.arrayListOf(new String[]{"\u7cbe\u9009", "\u6000\u65e7", "\u6587\u827a"});
        this.tabFragments = new ArrayList();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CommonUtils.checkNotNullParameter(view, "view");
        FilterBinding binding = this.binding;
        if (binding == null) {
            // A null binding means onCreateView has not run, so the method stops here and never wires the
            // pager.
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ImageView) binding.noneView).setOnClickListener(new TargetClickListener(4, this));
        ViewPager2 typeVp = (ViewPager2) binding.pager;
        typeVp.setAdapter(new PagerStateAdapter(this, this));
        IndicatorNavigator navigator = new IndicatorNavigator(this.requireActivity());
        navigator.setAdapter(new PageCountAdapter(2, this));
        // The field is read again before each use. If it is null at either point, control falls
        // through to the throw below.
        binding = this.binding;
        if (binding != null) {
            ((MagicIndicator) binding.indicator).setNavigator(navigator);
            binding = this.binding;
            if (binding != null) {
                MagicIndicator indicator = (MagicIndicator) binding.indicator;
                typeVp.registerOnPageChangeCallback(new IndicatorPageListener(indicator));
                return;
            }
        }

        CommonUtils.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        CommonUtils.checkNotNullParameter(layoutInflater, "inflater");
        LayoutInflater inflater = this.getLayoutInflater();

        View rootView = inflater.inflate(R.layout.fragment_filter, viewGroup, false);
        // missingId always names the view currently being looked up, so the exception reports the
        // first missing one.
        int missingId = R.id.indicator;
        MagicIndicator indicator = (MagicIndicator) CommonUtils.findChildViewById(rootView, R.id.indicator);
        if (indicator != null) {
            missingId = R.id.none_iv;
            ImageView noneIv = (ImageView) CommonUtils.findChildViewById(rootView, R.id.none_iv);
            if (noneIv != null) {
                missingId = R.id.type_vp;
                ViewPager2 typeVp = (ViewPager2) CommonUtils.findChildViewById(rootView, R.id.type_vp);
                if (typeVp != null) {
                    binding = new FilterBinding(rootView, indicator, noneIv, typeVp);
                    CommonUtils.checkNotNullExpressionValue(rootView, "binding.root");
                    return rootView;
                }
            }
        }

        String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // All six positions are static on CommonUtils and shared by every filter list. -1 means
        // "nothing selected or to clear", so a fresh instance starts without stale selections.
        CommonUtils.selectedFirst = -1;
        CommonUtils.selectedSecond = -1;
        CommonUtils.selectedThird = -1;
        CommonUtils.previousFirst = -1;
        CommonUtils.previousSecond = -1;
        CommonUtils.previousThird = -1;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hand the selections over to the item lists, which clear their marks
        if (CommonUtils.selectedFirst != -1) {
            // Moving the value and clearing the selection lets FilterItemFragment.onResume see
            // selected == -1 with previous != -1 and refresh that one row. Without the clear it would keep
            // skipping.
            CommonUtils.previousFirst = CommonUtils.selectedFirst;
            CommonUtils.selectedFirst = -1;
        }

        if (CommonUtils.selectedSecond != -1) {
            CommonUtils.previousSecond = CommonUtils.selectedSecond;
            CommonUtils.selectedSecond = -1;
        }

        if (CommonUtils.selectedThird != -1) {
            CommonUtils.previousThird = CommonUtils.selectedThird;
            CommonUtils.selectedThird = -1;
        }
    }

}
