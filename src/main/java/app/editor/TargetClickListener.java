/*
 * Click handler used by several screens, with a kind code that picks both the action and the class
 * of the target object. Kind 0 opens the "me" screen from the main screen, and kind 1 closes the
 * protocol screen. Kind 2 closes the main activity, and kind 3 records that the protocol was
 * accepted and closes its dialog. Any other kind clears the current filter and its list selections
 * on the editor.
 */
package app.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import util.CommonUtils;

import app.filter2.FilterFragment;

import com.yizhen.filtermaster.EditImageActivity;
import com.yizhen.filtermaster.MainActivity;
import com.yizhen.filtermaster.MeActivity;
import com.yizhen.filtermaster.ProtocolActivity;

import views.FilterBinding;

import photoeditor.EffectType;

public final class TargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TargetClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                CommonUtils.checkNotNullParameter(mainActivity, "this$0");
                MeActivity.Companion.start(mainActivity);
                return;
            case 1:
                ProtocolActivity protocolActivity = (ProtocolActivity) target;
                CommonUtils.checkNotNullParameter(protocolActivity, "this$0");
                protocolActivity.finish();
                return;
            case 2:
                Context context = (Context) target;
                CommonUtils.checkNotNullParameter(context, "$context");
                ((MainActivity) context).finish();
                return;
            case 3:
                ProtocolDialog dialog = (ProtocolDialog) target;
                CommonUtils.checkNotNullParameter(dialog, "this$0");
                // The accepted flag is saved with apply(), which writes to disk in the background,
                // and only then is the dialog dismissed.
                SharedPreferences.Editor editor = PrefsHolder.PREFS.edit();
                editor.putBoolean("have_protocol_accepted", true);
                editor.apply();
                dialog.dismiss();
                return;
            default:
                FilterFragment fragment = (FilterFragment) target;
                CommonUtils.checkNotNullParameter(fragment, "this$0");
                ((EditImageActivity) fragment.requireActivity()).selectEffect(EffectType.NONE);
                // -1 means nothing selected. A selection is copied into the index whose mark must
                // be cleared, and then cleared, so the list on screen hides its mark below.
                if (CommonUtils.selectedFirst != -1) {
                    // Example: selectedFirst 4 becomes previousFirst 4 and selectedFirst -1, while
                    // a slot already at -1 leaves its previous index untouched.
                    CommonUtils.previousFirst = CommonUtils.selectedFirst;
                    CommonUtils.selectedFirst = -1;
                }
                if (CommonUtils.selectedSecond != -1) {
                    CommonUtils.previousSecond = CommonUtils.selectedSecond;
                    CommonUtils.selectedSecond = -1;
                }
                if (CommonUtils.selectedThird != -1) {
                    CommonUtils.previousThird = CommonUtils.selectedThird;
                    CommonUtils.selectedThird = -1;
                }
                FilterBinding filterBinding = fragment.binding;
                if (filterBinding != null) {
                    ((Fragment) fragment.tabFragments.get(((ViewPager2) filterBinding.pager).getCurrentItem())).onResume();
                    return;
                } else {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
