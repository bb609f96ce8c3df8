package app.filter2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.editor.PageCountAdapter;
import app.editor.PagerStateAdapter;
import util.CommonUtils;
import bindings.CropBinding;
import pager.IndicatorPageListener;
import navigator.IndicatorNavigator;

import com.yizhen.picsdazz.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Hosts the crop options as one pager with an indicator strip, with a single title.
 * onViewCreated uses the binding created in onCreateView, so onCreateView must run first.
 */
public final class CropFragment extends Fragment {
  public final ArrayList tabTitles;
  public CropBinding binding;

  public CropFragment() {
    this.tabTitles = CommonUtils.arrayListOf(new String[]{"\u6bd4\u4f8b"});
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    CommonUtils.checkNotNullParameter(view, "view");
    // binding is not null-checked here and is only assigned in onCreateView.
    final ViewPager2 typeVp = (ViewPager2) binding.pager;
    typeVp.setAdapter(new PagerStateAdapter(this, this));
    final IndicatorNavigator navigator = new IndicatorNavigator(requireActivity());
    navigator.setAdapter(new PageCountAdapter(1, this));
    ((MagicIndicator) binding.indicator).setNavigator(navigator);
    final MagicIndicator indicator = (MagicIndicator) binding.indicator;
    final IndicatorPageListener pageChangeCallBack = new IndicatorPageListener(indicator);
    typeVp.registerOnPageChangeCallback(pageChangeCallBack);
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    CommonUtils.checkNotNullParameter(layoutInflater, "inflater");
    LayoutInflater inflater = getLayoutInflater();
    // Passing false leaves attaching to the caller; viewGroup only supplies layout params.
    final View rootView = inflater.inflate(R.layout.fragment_crop, viewGroup, false);
    // missingId always holds the ID being looked up, so the exception names the first view
    // that was missing.
    int missingId = R.id.indicator;
    final MagicIndicator indicator = (MagicIndicator) CommonUtils.findChildViewById(rootView, R.id.indicator);
    if (indicator != null) {
      missingId = R.id.type_vp;
      final ViewPager2 viewPager2 = (ViewPager2) CommonUtils.findChildViewById(rootView, R.id.type_vp);
      if (viewPager2 != null) {
        this.binding = new CropBinding(rootView, indicator, viewPager2);
        final View root = this.binding.root;
        CommonUtils.checkNotNullExpressionValue(root, "binding.root");
        return root;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }
}
