/*
 * Responds to a tap on a filter item. It applies that item's FilterEffect through the adapter's
 * listener to the hosting EditImageActivity, then moves the shared selection to the tapped
 * position. The selection lives in the static CommonUtils fields selectedFirst, selectedSecond and
 * selectedThird, each with a previous copy, and FilterAdapter.onBindViewHolder reads them.
 * Changing those fields and then calling notifyItemChanged on the old and new positions is what
 * redraws the check marks.
 */
package app.filter;

import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yizhen.filtermaster.EditImageActivity;

import app.filter2.FilterSelectListener;

import util.CommonUtils;
import effect.FilterEffect;

/**
 * One listener type serves two uses. Kind 0 handles filter item taps. Every other kind was the
 * banner's item click, which the served Banner handles itself.
 */
public final class FilterClickListener implements View.OnClickListener {
    /**
     * Only 0 acts here; any other value reaches the default branch and the tap is ignored.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public FilterClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int newPosition;

        switch (this.kind) {
            case 0: {
                FilterAdapter filterAdapter = (FilterAdapter) this.adapter;
                FilterViewHolder holder = (FilterViewHolder) this.holder;
                CommonUtils.checkNotNullParameter(filterAdapter, "this$0");
                CommonUtils.checkNotNullParameter(holder, "this$1");
                FilterSelectListener listener = filterAdapter.listener;
                if (listener != null) {
                    // getAdapterPosition gives the item's current place in filters, so the effect
                    // read is the one now shown at the tapped spot.
                    FilterEffect photoFilter = (FilterEffect) ((Pair) filterAdapter.filters.get(holder.getAdapterPosition())).second;
                    CommonUtils.checkNotNullParameter(photoFilter, "photoFilter");
                    ((EditImageActivity) listener.host.requireActivity()).applyFilter(photoFilter);
                }

                // Select the tapped item in this category and clear the selection in the other two.
                switch (filterAdapter.mode) {
                    case 1:
                        // A cleared index is copied to its previous field only when it was set, so
                        // previousSecond keeps the last real selection rather than -1; the other
                        // categories' adapters are not notified here and change their marks when
                        // they next bind.
                        if (CommonUtils.selectedSecond != -1) {
                            CommonUtils.previousSecond = CommonUtils.selectedSecond;
                            CommonUtils.selectedSecond = -1;
                        }

                        if (CommonUtils.selectedThird != -1) {
                            CommonUtils.previousThird = CommonUtils.selectedThird;
                            CommonUtils.selectedThird = -1;
                        }

                        // Example: with selectedFirst at 2 and item 5 tapped, previousFirst
                        // becomes 2 and selectedFirst 5; item 2 is notified here and item 5 after
                        // the switch, so the mark moves from 2 to 5.
                        CommonUtils.previousFirst = CommonUtils.selectedFirst;
                        CommonUtils.selectedFirst = holder.getAdapterPosition();
                        filterAdapter.notifyItemChanged(CommonUtils.previousFirst);
                        newPosition = CommonUtils.selectedFirst;
                        break;
                    case 2:
                        if (CommonUtils.selectedFirst != -1) {
                            CommonUtils.previousFirst = CommonUtils.selectedFirst;
                            CommonUtils.selectedFirst = -1;
                        }

                        if (CommonUtils.selectedThird != -1) {
                            CommonUtils.previousThird = CommonUtils.selectedThird;
                            CommonUtils.selectedThird = -1;
                        }

                        CommonUtils.previousSecond = CommonUtils.selectedSecond;
                        CommonUtils.selectedSecond = holder.getAdapterPosition();
                        filterAdapter.notifyItemChanged(CommonUtils.previousSecond);
                        newPosition = CommonUtils.selectedSecond;
                        break;
                    case 3:
                        if (CommonUtils.selectedFirst != -1) {
                            CommonUtils.previousFirst = CommonUtils.selectedFirst;
                            CommonUtils.selectedFirst = -1;
                        }

                        if (CommonUtils.selectedSecond != -1) {
                            CommonUtils.previousSecond = CommonUtils.selectedSecond;
                            CommonUtils.selectedSecond = -1;
                        }

                        CommonUtils.previousThird = CommonUtils.selectedThird;
                        CommonUtils.selectedThird = holder.getAdapterPosition();
                        filterAdapter.notifyItemChanged(CommonUtils.previousThird);
                        newPosition = CommonUtils.selectedThird;
                        break;
                    default:
                        // An unknown mode still applies the filter above but leaves every
                        // selection untouched.
                        return;
                }

                // Rebinds the new position after the old one; when the same item is tapped again,
                // both calls target that one position.
                filterAdapter.notifyItemChanged(newPosition);
            }
            break;
            default:
                break;
        }

    }
}
