/*
 * Keeps three bitmaps: the source, the source with its filter, and the result, which adds each
 * adjustment in turn. Every setter stores its input and calls render, which rebuilds the result
 * from the filtered bitmap, so adjustments never stack on earlier results. setSourceBitmap must
 * come before setFilter, which reads source.
 */
package photoeditor;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.EnumMap;
import java.util.Map;

import effect.FilterEffect;

/**
 * Shows the photo with its filter and its adjustments on it.
 */
public class FilterView extends AppCompatImageView {
    /**
     * EnumMap walks its keys in EffectType order, so brightness always runs before contrast,
     * sharpen and vignette, whatever order they were set in.
     */
    private final EnumMap<EffectType, Float> adjustments = new EnumMap<>(EffectType.class);
    private Bitmap source;
    /** The source with the filter on it, which the adjustments start from. */
    private Bitmap filtered;
    private Bitmap result;

    public FilterView(Context context) {
        super(context);
    }

    /** A new photo to edit, with no filter and no adjustment on it. */
    public void setSourceBitmap(Bitmap bitmap) {
        source = bitmap;
        filtered = bitmap;
        adjustments.clear();
        render();
    }

    /** The filter to show, or null for none. */
    public void setFilter(FilterEffect filter) {
        // Built from source, not from filtered, so a new filter replaces the old one instead of
        // adding to it.
        filtered = filter == null ? source : Filters.apply(source, filter);
        render();
    }

    public void setAdjustment(EffectType type, float value) {
        // A second value for the same type replaces the first.
        adjustments.put(type, value);
        render();
    }

    /** The picture that this view shows. */
    public Bitmap getResult() {
        return result;
    }

    private void render() {
        // Each step makes a new bitmap, so two adjustments mean two full passes over the pixels on
        // every render.
        Bitmap shown = filtered;
        for (Map.Entry<EffectType, Float> adjustment : adjustments.entrySet()) {
            shown = Filters.adjust(shown, adjustment.getKey(), adjustment.getValue());
        }
        result = shown;
        setImageBitmap(shown);
    }
}
