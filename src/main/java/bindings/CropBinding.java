/*
 * Holds the crop fragment's root, tab strip and pager, which are passed in ready-made; the
 * constructor does no lookups of its own.
 */
package bindings;

import android.view.View;

/**
 * Views of fragment_crop.
 */
public final class CropBinding {
    public final View root;
    public final View indicator;
    public final View pager;

    public CropBinding(View root, View indicator, View pager) {
        this.root = root;
        this.indicator = indicator;
        this.pager = pager;
    }
}
