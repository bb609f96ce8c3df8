package app.filter2;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.y_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.CommonUtils;
import app.filter.FilterAdapter;

import com.yizhen.picsdazz.R;

import java.util.Objects;

/**
 * One list of filters for a single filter type. Only types 1 to 3 take part in the refresh in x.
 */
public final class FilterItemFragment extends Fragment {
    public int filterType = 1;
    public y_2 binding;

    @Override
    public final void B(View view) {
        CommonUtils.checkParameterNotNull(view, "view");
        // Without arguments the type falls back to 1. With arguments but no "FILTER_TYPE" key,
        // getInt gives 0, and x then refreshes nothing.
        BaseBundle arguments = this.g;
        int type;
        if (arguments != null) {
            type = arguments.getInt("FILTER_TYPE");
        } else {
            type = 1;
        }

        this.filterType = type;
        FilterAdapter adapter = new FilterAdapter(type);
        adapter.listener = new FilterItemListener(this);
        RecyclerView list = (RecyclerView) binding.c_3;
        this.E();
        list.setLayoutManager(new LinearLayoutManager(0));
        ((RecyclerView) binding.c_3).setAdapter(adapter);
    }

    @Override
    public final View t(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        CommonUtils.checkParameterNotNull(layoutInflater, "inflater");
        LayoutInflater inflater = this.K;
        if (this.K == null) {
            inflater = this.w(null);
            this.K = inflater;
        }

        View inflate = inflater.inflate(R.layout.fragment_filter_item, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        // The inflated root is itself the RecyclerView, so the same view is passed as both root
        // and list.
        RecyclerView recycler = (RecyclerView)inflate;
        binding = new y_2((RecyclerView)inflate, recycler);
        RecyclerView root = (RecyclerView) binding.b;
        CommonUtils.checkExpressionNotNull(root, "binding.root");
        return (View)root;
    }

    @Override
    public final void x() {
        this.D = true;
        // Refresh the item whose selection changed for this filter type
        switch (filterType) {
            case 1: {
                // The refresh runs only after the pending value has been moved into changed.
                // Resetting changed to -1 makes it happen once. If no adapter is set, the position
                // is still cleared and that refresh is dropped.
                if (CommonUtils.pendingPosition1 == -1 && CommonUtils.changedPosition1 != -1) {
                    RecyclerView.Adapter adapter = ((RecyclerView) this.binding.c_3).getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(CommonUtils.changedPosition1);
                    }

                    CommonUtils.changedPosition1 = -1;
                }
                break;
            }
            case 2: {
                if (CommonUtils.pendingPosition2 == -1 && CommonUtils.changedPosition2 != -1) {
                    RecyclerView.Adapter adapter = ((RecyclerView) this.binding.c_3).getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(CommonUtils.changedPosition2);
                    }

                    CommonUtils.changedPosition2 = -1;
                }
                break;
            }
            case 3: {
                if (CommonUtils.pendingPosition3 == -1 && CommonUtils.changedPosition3 != -1) {
                    RecyclerView.Adapter adapter = ((RecyclerView) this.binding.c_3).getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(CommonUtils.changedPosition3);
                    }

                    CommonUtils.changedPosition3 = -1;
                }
                break;
            }
            // Any other type, including 0, leaves the shared positions untouched.
            default:
        }
    }



}
