/*
 * Supplies filter preview items to a RecyclerView for one of three categories, chosen by mode.
 * Each item pairs an asset image path with a FilterEffect. onCreateViewHolder inflates item_filter
 * into a FilterBinding. onBindViewHolder decodes the preview from assets, sets the label, and
 * shows the check mark when the position equals that category's selected index in CommonUtils.
 * Taps go to the FilterClickListener that FilterViewHolder attaches. It reads filters, mode and
 * listener from this adapter and updates the shared selection indices, then asks the adapter to
 * rebind.
 */
package app.filter;

import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.yizhen.picsdazz.R;

import java.io.InputStream;
import java.util.ArrayList;

import app.filter2.FilterSelectListener;

import util.CommonUtils;
import effect.FilterEffect;
import viewbinding.FilterBinding;

public final class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    /**
     * 1, 2 or 3 selects both the preset list and which CommonUtils selection index the check mark
     * follows; any other value leaves filters empty, so the list shows no items.
     */
    public final int mode;
    /**
     * Holds Pair entries: first is the asset path of the preview, second is the FilterEffect; list
     * order is display position.
     */
    public final ArrayList filters;
    /**
     * Set from outside; while null, taps still move the selection but apply no filter.
     */
    public FilterSelectListener listener;

    public FilterAdapter(int mode) {
        this.mode = mode;
        this.filters = new ArrayList();
        String path;
        FilterEffect effect;
        // Each case adds all but its last entry and leaves that last one in path and effect for
        // the shared add after the switch, giving 7 items for mode 1, 7 for mode 2 and 8 for mode
        // 3.
        switch (mode) {
            case 1:
                this.filters.add(new Pair("filter/cross_process.jpg", FilterEffect.CROSS_PROCESS));
                this.filters.add(new Pair("filter/documentary.jpg", FilterEffect.DOCUMENTARY));
                this.filters.add(new Pair("filter/gray_scale.jpg", FilterEffect.GRAY_SCALE));
                this.filters.add(new Pair("filter/lomish.jpg", FilterEffect.LOMISH));
                this.filters.add(new Pair("filter/negative.jpg", FilterEffect.NEGATIVE));
                this.filters.add(new Pair("filter/posterize.jpg", FilterEffect.POSTERIZE));
                path = "filter/sepia.jpg";
                effect = FilterEffect.SEPIA;
                break;
            case 2:
                this.filters.add(new Pair("filter/magenta.jpg", FilterEffect.MAGENTA));
                this.filters.add(new Pair("filter/cyan.jpg", FilterEffect.CYAN));
                this.filters.add(new Pair("filter/rose.jpg", FilterEffect.ROSE));
                this.filters.add(new Pair("filter/lemon.jpg", FilterEffect.LEMON));
                this.filters.add(new Pair("filter/fresh.jpg", FilterEffect.FRESH));
                this.filters.add(new Pair("filter/cerulean.jpg", FilterEffect.CERULEAN));
                path = "filter/coffee.jpg";
                effect = FilterEffect.COFFEE;
                break;
            case 3:
                this.filters.add(new Pair("filter/poppy.jpg", FilterEffect.POPPY));
                this.filters.add(new Pair("filter/mauve.jpg", FilterEffect.MAUVE));
                this.filters.add(new Pair("filter/cobalt.jpg", FilterEffect.COBALT));
                this.filters.add(new Pair("filter/meadow.jpg", FilterEffect.MEADOW));
                this.filters.add(new Pair("filter/auto_fix.jpg", FilterEffect.AUTO_FIX));
                this.filters.add(new Pair("filter/fill_light.jpg", FilterEffect.FILL_LIGHT));
                this.filters.add(new Pair("filter/fish_eye.jpg", FilterEffect.FISH_EYE));
                path = "filter/grain.jpg";
                effect = FilterEffect.GRAIN;
                break;
            default:
                // Returns before the shared add, so an unknown mode gets no items at all.
                return;
        }

        this.filters.add(new Pair(path, effect));
    }

    @Override
    public final void onBindViewHolder(FilterViewHolder holder, int position) {
        try {
            CommonUtils.checkNotNullParameter(holder, "holder");
            // A missing asset makes open throw IOException, which reaches the caller through
            // sneakyThrow.
            InputStream inputStream = holder.itemView.getContext().getAssets().open((String) ((Pair) this.filters.get(position)).first);
            CommonUtils.checkNotNullExpressionValue(inputStream, "holder.itemView.context.\u2026lterList[position].first)");
            FilterBinding binding = holder.binding;
            // The label is the enum constant name with its underscores removed.
            String name = ((FilterEffect) ((Pair) this.filters.get(position)).second).name().replace("_", "");
            ((TextView) binding.nameTv).setText(name);
            ((ShapeableImageView) binding.imgIv).setImageBitmap(BitmapFactory.decodeStream(inputStream));
            // Closed only after decodeStream has read the image from it.
            inputStream.close();

            // A tap sets the tapped category's index and sets the other two to -1, which matches
            // no position, so only the category tapped last shows a mark.
            switch (this.mode) {
                case 1:
                    ((ImageView) binding.chosenIv).setVisibility(position == CommonUtils.selectedFirst ? View.VISIBLE : View.GONE);
                    break;
                case 2:
                    ((ImageView) binding.chosenIv).setVisibility(position == CommonUtils.selectedSecond ? View.VISIBLE : View.GONE);
                    break;
                case 3:
                    ((ImageView) binding.chosenIv).setVisibility(position == CommonUtils.selectedThird ? View.VISIBLE : View.GONE);
                    break;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonUtils.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        // Same lookup pattern as the dialog: missingId tracks the view being looked up, in the
        // order chosen_iv, img_iv, name_tv.
        int missingId = R.id.chosen_iv;
        ImageView chosenIv = (ImageView) CommonUtils.findChildViewById(view, R.id.chosen_iv);
        if (chosenIv != null) {
            missingId = R.id.img_iv;
            ShapeableImageView imgIv = (ShapeableImageView) CommonUtils.findChildViewById(view, R.id.img_iv);
            if (imgIv != null) {
                missingId = R.id.name_tv;
                TextView nameTv = (TextView) CommonUtils.findChildViewById(view, R.id.name_tv);
                if (nameTv != null) {
                    FilterBinding binding = new FilterBinding(view, chosenIv, imgIv, nameTv);
                    // The holder receives this adapter so its click listener can reach filters,
                    // mode and listener.
                    return new FilterViewHolder(this, binding);
                }
            }
        }

        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final int getItemCount() {
        // Zero when mode was not 1, 2 or 3.
        return this.filters.size();
    }

    // Rethrows checked exceptions such as the IOException of AssetManager.open without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is thrown as is
        // without a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
