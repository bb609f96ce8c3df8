package androidx.appcompat.widget;

import android.view.View;

/**
 * The app's binding of fragment_filter_item, under the name that the minifier left it: b is the
 * root and c_3 the list, the same RecyclerView.
 */
public final class y_2 {
    public final View b;
    public final View c_3;

    public y_2(View b, View c_3) {
        this.b = b;
        this.c_3 = c_3;
    }
}
