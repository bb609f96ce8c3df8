/*
 * Holds the root and three child views of one filter item; each is set once by the constructor and
 * never replaced.
 */
package viewbinding;

import android.view.View;

/**
 * Views of item_filter.
 */
public final class FilterBinding {
    public final View root;
    public final View chosenIv;
    public final View imgIv;
    public final View nameTv;

    public FilterBinding(View root, View chosenIv, View imgIv, View nameTv) {
        this.root = root;
        this.chosenIv = chosenIv;
        this.imgIv = imgIv;
        this.nameTv = nameTv;
    }
}
