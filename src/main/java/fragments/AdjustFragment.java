/*
 * Builds a row of four equal text buttons from TOOLS and the adjust_tools labels; a tap calls
 * setEditTool on the host activity with that button's tool.
 */
package fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yizhen.filtermaster.EditImageActivity;
import com.yizhen.picsdazz.R;

import app.editor.EditTool;

/**
 * The adjust page: brightness, contrast, sharpen and vignette, each setting the editor's tool.
 */
public final class AdjustFragment extends Fragment {
    /**
     * The order must match R.array.adjust_tools, because button i takes label i; an array with
     * fewer labels throws.
     */
    private static final EditTool[] TOOLS = {
            EditTool.COLOR_BRIGHTNESS, EditTool.COLOR_CONTRAST, EditTool.COLOR_SHARPEN, EditTool.COLOR_VIGNETTE};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getContext());
        String[] labels = getResources().getStringArray(R.array.adjust_tools);
        for (int i = 0; i < TOOLS.length; i++) {
            EditTool tool = TOOLS[i];
            TextView button = new TextView(getContext());
            button.setText(labels[i]);
            button.setGravity(Gravity.CENTER);
            // tool is a fresh local on each pass, so each lambda keeps its own tool;
            // requireActivity must return EditImageActivity for the cast.
            button.setOnClickListener(view -> ((EditImageActivity) requireActivity()).setEditTool(tool));
            // Width 0 with weight 1 gives the four buttons equal shares of the row.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return row;
    }
}
