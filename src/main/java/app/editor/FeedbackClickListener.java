/*
 * Click handler for the feedback screen whose kind code picks the action. Kind 0 closes the
 * screen. Any other kind reads the text field from the activity's binding, rejects empty input
 * with a short toast, and otherwise shows a thank-you toast and closes the screen.
 */
package app.editor;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import util.CommonUtils;

import com.yizhen.filtermaster.FeedbackActivity;

import databinding.FilterBinding;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int kind) {
        this.kind = kind;
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CommonUtils.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                CommonUtils.checkNotNullParameter(activity, "this$0");
                // The binding must already be set on the activity before this listener fires; if
                // it is unset, this branch ends in a throw instead of returning.
                FilterBinding filterBinding = activity.binding;
                if (filterBinding == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = ((AppCompatEditText) filterBinding.mainView).getText();
                // Only null or zero-length text counts as empty, so input of only spaces still
                // counts as content and is submitted.
                if (text == null || text.length() == 0) {
                    Toast.makeText(activity, "内容为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(activity, "提交成功，感谢您的反馈", Toast.LENGTH_LONG).show();
                    activity.finish();
                    return;
                }
            }
        }
    }
}
