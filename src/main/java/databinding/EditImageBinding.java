/*
 * Finds each view of the editor layout once, so the activity and its fragments share these fields
 * instead of repeating the lookups.
 */
package databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.viewpager2.widget.ViewPager2;

import com.yizhen.picsdazz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import photoeditor.PhotoEditorView;

/**
 * Views of activity_edit_image that the editor's code reads.
 */
public final class EditImageBinding {
    public final View root;
    public final PhotoEditorView editorView;
    public final View adjustPanel;
    public final SeekBar seekBar;
    public final View actionPanel;
    public final MagicIndicator indicator;
    public final ViewPager2 viewPager;

    /**
     * Every lookup happens once here; an id missing from the layout leaves its field null.
     */
    public EditImageBinding(View root) {
        this.root = root;
        this.editorView = root.findViewById(R.id.editorView);
        this.adjustPanel = root.findViewById(R.id.adjustPanel);
        this.seekBar = root.findViewById(R.id.seekBar);
        this.actionPanel = root.findViewById(R.id.actionPanel);
        this.indicator = root.findViewById(R.id.indicator);
        this.viewPager = root.findViewById(R.id.viewPager);
    }
}
