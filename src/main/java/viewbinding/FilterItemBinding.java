/*
 * Two final references set once by the constructor, which does not check that both arguments are
 * the same instance.
 */
package viewbinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_filter_item: its root is the list itself, so root and list are the same
 * RecyclerView.
 */
public final class FilterItemBinding {
    public final RecyclerView root;
    public final RecyclerView list;

    public FilterItemBinding(RecyclerView root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
