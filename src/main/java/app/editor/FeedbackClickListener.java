package app.editor;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import util.CommonUtils;

import com.yizhen.filtermaster.FeedbackActivity;

import databinding.FilterBinding;

import nav.ActivityStarter;

/**
 * Kind 0 closes the feedback screen. Any other kind is the submit button.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FeedbackActivity this$0 = this.activity;
        switch (i) {
            case 0: {
                ActivityStarter companion = FeedbackActivity.Companion;
                CommonUtils.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            }
            default: {
                ActivityStarter companion = FeedbackActivity.Companion;
                CommonUtils.checkNotNullParameter(this$0, "this$0");
                FilterBinding filterBinding = this$0.binding;
                // Throws if the binding is not yet set, before any text is read.
                if (filterBinding == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = ((AppCompatEditText) filterBinding.mainView).getText();
                // Empty or null input shows a short toast and leaves the screen open. Any
                // non-empty text shows a long toast and finishes.
                if (text == null || text.length() == 0) {
                    Toast.makeText(this$0, "内容为空", 0).show();
                    return;
                } else {
                    Toast.makeText(this$0, "提交成功，感谢您的反馈", 1).show();
                    this$0.finish();
                    return;
                }
            }
        }
    }
}
