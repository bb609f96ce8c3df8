/*
 * Builds one equal-width text button per ratio; a tap sends that width and height to the source
 * view's setCropRatio through the host activity's binding.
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

/**
 * The crop ratios: free, 1:1, 3:4, 4:3 and 16:9, each setting the crop frame on the photo.
 */
public final class CropItemFragment extends Fragment {
    /**
     * Width and height of each ratio; {0, 0} is the free crop, picked out by its zero width.
     */
    private static final int[][] RATIOS = {{0, 0}, {1, 1}, {3, 4}, {4, 3}, {16, 9}};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getContext());
        for (int[] ratio : RATIOS) {
            TextView button = new TextView(getContext());
            // A zero width shows the free label; otherwise the pair is shown as is, so {16, 9}
            // reads 16:9.
            button.setText(ratio[0] == 0 ? getString(R.string.crop_free) : ratio[0] + ":" + ratio[1]);
            button.setGravity(Gravity.CENTER);
            // Each button passes its own pair straight through, so the free button sends 0, 0.
            button.setOnClickListener(view -> ((EditImageActivity) requireActivity())
                    .getBinding().editorView.getSource().setCropRatio(ratio[0], ratio[1]));
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return row;
    }
}
