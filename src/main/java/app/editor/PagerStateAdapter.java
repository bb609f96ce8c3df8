/*
 * Fragment pager adapter shared by the editor activity and two of its fragments. Each constructor
 * fixes a type code: 0 for the editor, 1 for crop, 2 for filter. Both fragment creation and page
 * count branch on that code. The counts come from the same owner lists that PageCountAdapter uses,
 * so pager and tab indicator show the same number of pages.
 */
package app.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import util.CommonUtils;

import fragments.AdjustFragment;
import app.filter2.CropFragment;
import fragments.CropItemFragment;
import app.filter2.FilterFragment;
import app.filter2.FilterItemFragment;

import com.yizhen.filtermaster.EditImageActivity;

public final class PagerStateAdapter extends FragmentStateAdapter {
    public final Object owner;
    /**
     * The type decides what class owner is cast to; the three constructors are the only places it
     * is set.
     */
    public final int type;

    public PagerStateAdapter(EditImageActivity editImageActivity, FragmentActivity fa) {
        super(fa);
        this.type = 0;
        CommonUtils.checkNotNullParameter(fa, "fa");
        this.owner = editImageActivity;
    }

    public PagerStateAdapter(CropFragment cropFragment, Fragment fragment) {
        super(fragment);
        this.type = 1;
        CommonUtils.checkNotNullParameter(fragment, "fragment");
        this.owner = cropFragment;
    }

    public PagerStateAdapter(FilterFragment filterFragment, Fragment fragment) {
        super(fragment);
        this.type = 2;
        CommonUtils.checkNotNullParameter(fragment, "fragment");
        this.owner = filterFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        switch (this.type) {
            case 0:
                if (position != 0) {
                    // The editor's pages are 0 filter, 1 crop and 2 adjust, and any higher
                    // position falls back to filter.
                    return position != 1 ? position != 2 ? new FilterFragment() : new AdjustFragment() : new CropFragment();
                }
                return new FilterFragment();
            case 1:
                // Every crop page gets a new fragment of the same class, with no position passed
                // to it.
                return new CropItemFragment();
            default:
                // Filter positions map to FILTER_TYPE values: 0 gives 1, 1 gives 2, 2 gives 3, and
                // any other position gives 1.
                int filterType = 2;
                if (position != 0) {
                    if (position != 1) {
                        filterType = position != 2 ? 1 : 3;
                    }
                } else {
                    filterType = 1;
                }
                final Bundle bundle = new Bundle();
                bundle.putInt("FILTER_TYPE", filterType);
                FilterItemFragment filterItemFragment = new FilterItemFragment();
                filterItemFragment.setArguments(bundle);
                ((FilterFragment) this.owner).tabFragments.add(filterItemFragment);
                return filterItemFragment;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.type) {
            case 0:
                return ((EditImageActivity) this.owner).pages.size();
            case 1:
                return ((CropFragment) this.owner).tabTitles.size();
            default:
                return ((FilterFragment) this.owner).tabTitles.size();
        }
    }
}
