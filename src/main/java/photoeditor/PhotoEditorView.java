/*
 * Stacks two full-size views in a frame: the SourceView, which shows the picked photo and takes
 * the crop ratio, and over it the FilterView, which shows the edited picture. getShownBitmap picks
 * whichever of the two is on view, for saving.
 */
package photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yizhen.picsdazz.R;

/**
 * The photo editor's view: the source photo under the filter view, which shows it edited and hides
 * the source while it shows.
 */
public class PhotoEditorView extends FrameLayout {
    private final SourceView source;
    private final FilterView filterView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new SourceView(context);
        filterView = new FilterView(context);
        filterView.setBackgroundResource(R.color.editor_background);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so it is drawn on top of the source.
        addView(filterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SourceView getSource() {
        return source;
    }

    public FilterView getFilterView() {
        return filterView;
    }

    /** The picture as it is shown: the filter view's while it shows, else the source's. */
    public Bitmap getShownBitmap() {
        // The source branch casts its drawable to BitmapDrawable, which holds for the bitmap that
        // the activity sets with setImageBitmap.
        return filterView.getVisibility() == VISIBLE ? filterView.getResult() : ((BitmapDrawable) source.getDrawable()).getBitmap();
    }
}
