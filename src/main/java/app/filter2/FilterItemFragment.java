package app.filter2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.CommonUtils;
import app.filter.FilterAdapter;
import viewbinding.FilterItemBinding;

import com.yizhen.picsdazz.R;

import java.util.Objects;

/**
 * One list of filters for a single filter type. Only types 1 to 3 take part in the refresh in
 * onResume.
 */
public final class FilterItemFragment extends Fragment {
    public int filterType = 1;
    public FilterItemBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CommonUtils.checkNotNullParameter(view, "view");
        // Without arguments the type falls back to 1. With arguments but no "FILTER_TYPE" key,
        // getInt gives 0, and onResume then refreshes nothing.
        Bundle arguments = this.getArguments();
        int type;
        if (arguments != null) {
            type = arguments.getInt("FILTER_TYPE");
        } else {
            type = 1;
        }

        this.filterType = type;
        FilterAdapter adapter = new FilterAdapter(type);
        adapter.listener = new FilterSelectListener(this);
        RecyclerView list = binding.list;
        list.setLayoutManager(new LinearLayoutManager(this.requireActivity(), RecyclerView.HORIZONTAL, false));
        binding.list.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        CommonUtils.checkNotNullParameter(layoutInflater, "inflater");
        LayoutInflater inflater = this.getLayoutInflater();

        View rootView = inflater.inflate(R.layout.fragment_filter_item, viewGroup, false);
        Objects.requireNonNull(rootView, "rootView");
        // The inflated root is itself the RecyclerView, so the same view is passed as both root
        // and list.
        RecyclerView recycler = (RecyclerView) rootView;
        binding = new FilterItemBinding(recycler, recycler);
        RecyclerView root = binding.root;
        CommonUtils.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refresh the item whose selection changed for this filter type
        switch (filterType) {
            case 1: {
                // The refresh runs only after the selection has been moved into previous.
                // Resetting previous to -1 makes it happen once. If no adapter is set, the position
                // is still cleared and that refresh is dropped.
                if (CommonUtils.selectedFirst == -1 && CommonUtils.previousFirst != -1) {
                    RecyclerView.Adapter adapter = this.binding.list.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(CommonUtils.previousFirst);
                    }

                    CommonUtils.previousFirst = -1;
                }
                break;
            }
            case 2: {
                if (CommonUtils.selectedSecond == -1 && CommonUtils.previousSecond != -1) {
                    RecyclerView.Adapter adapter = this.binding.list.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(CommonUtils.previousSecond);
                    }

                    CommonUtils.previousSecond = -1;
                }
                break;
            }
            case 3: {
                if (CommonUtils.selectedThird == -1 && CommonUtils.previousThird != -1) {
                    RecyclerView.Adapter adapter = this.binding.list.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(CommonUtils.previousThird);
                    }

                    CommonUtils.previousThird = -1;
                }
                break;
            }
            // Any other type, including 0, leaves the shared positions untouched.
            default:
        }
    }



}
