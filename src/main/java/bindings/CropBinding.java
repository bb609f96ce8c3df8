package bindings;

import android.view.View;

/**
 * Views of fragment_crop. The kind is the layout's number in the shared binding code; nothing
 * reads it.
 */
public final class CropBinding {
    public final View root;
    public final View indicator;
    public final View pager;

    public CropBinding(View root, View indicator, View pager, int kind) {
        this.root = root;
        this.indicator = indicator;
        this.pager = pager;
    }
}
