/*
 * Holds one filter item's FilterBinding and attaches a kind-0 FilterClickListener to the whole
 * item view, so a tap anywhere on it selects the filter.
 */
package app.filter;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.FilterBinding;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public final FilterBinding binding;

    public FilterViewHolder(FilterAdapter adapter, FilterBinding binding) {
        super(binding.root);
        this.binding = binding;
        this.itemView.setOnClickListener(new FilterClickListener(adapter, this, 0));
    }
}
