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

import androidx.appcompat.app.AppCompatDialog;

import views.FilterBinding;

import java.util.ArrayList;

import photoeditor.EffectType;

/**
 * One listener class for several screens. The kind decides how the target is cast, so a wrong
 * pairing throws ClassCastException.
 */
public final class TargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TargetClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity this$0 = (MainActivity) obj;
                int i2 = MainActivity.REQUEST_CODE;
                CommonUtils.checkNotNullParameter(this$0, "this$0");
                MeActivity.Companion.start(this$0);
                return;
            case 1:
                ProtocolActivity this$02 = (ProtocolActivity) obj;
                int i3 = ProtocolActivity.NONE;
                CommonUtils.checkNotNullParameter(this$02, "this$0");
                this$02.finish();
                return;
            case 2:
                Context context = (Context) obj;
                int i4 = ProtocolDialog.DEFAULT_THEME;
                CommonUtils.checkNotNullParameter(context, "$context");
                ((MainActivity) context).finish();
                return;
            case 3:
                final AppCompatDialog this$03 = (ProtocolDialog) obj;
                int i5 = ProtocolDialog.DEFAULT_THEME;
                CommonUtils.checkNotNullParameter(this$03, "this$0");
                SharedPreferences.Editor editor = PrefsHolder.PREFS.edit();
                // apply() writes asynchronously. The flag is in memory at once, so the dialog can
                // be dismissed without waiting for the disk write.
                editor.putBoolean("have_protocol_accepted", true);
                editor.apply();
                this$03.dismiss();
                return;
            default:
                FilterFragment this$04 = (FilterFragment) obj;
                int i6 = FilterFragment.DEFAULT_INDEX;
                CommonUtils.checkNotNullParameter(this$04, "this$0");
                ((EditImageActivity) this$04.requireActivity()).selectEffect(EffectType.NONE);
                int i7 = CommonUtils.selectedFirst;
                // -1 means nothing selected. A selection is copied into the index whose mark must
                // be cleared, and then cleared, so the list on screen hides its mark below.
                if (i7 != -1) {
                    CommonUtils.previousFirst = i7;
                    CommonUtils.selectedFirst = -1;
                }
                int i8 = CommonUtils.selectedSecond;
                if (i8 != -1) {
                    CommonUtils.previousSecond = i8;
                    CommonUtils.selectedSecond = -1;
                }
                int i9 = CommonUtils.selectedThird;
                if (i9 != -1) {
                    CommonUtils.previousThird = i9;
                    CommonUtils.selectedThird = -1;
                }
                ArrayList arrayList = this$04.tabFragments;
                FilterBinding filterBinding = this$04.binding;
                if (filterBinding != null) {
                    ((Fragment) arrayList.get(((ViewPager2) filterBinding.pager).getCurrentItem())).onResume();
                    return;
                } else {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
