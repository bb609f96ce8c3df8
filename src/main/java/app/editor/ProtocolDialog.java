/*
 * Builds a dialog from dialog_protocol that shows a notice whose two bracketed titles carry
 * LinkSpan objects, plus a refuse and an accept button wired to TargetClickListener. The three
 * child views are looked up one after another. Only when all three exist is the content set and
 * the dialog made non-cancellable. The first lookup that fails ends the constructor with a
 * NullPointerException naming that view's resource.
 */
package app.editor;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yizhen.picsdazz.R;

import util.CommonUtils;
import androidx.appcompat.app.AppCompatDialog;

public final class ProtocolDialog extends AppCompatDialog {

    public static final int DEFAULT_THEME = 0;

    public ProtocolDialog(Context context) {
        super(context, DEFAULT_THEME);

        CommonUtils.checkNotNullParameter(context, "context");
        View rootView = this.getLayoutInflater().inflate(R.layout.dialog_protocol, null, false);
        // missingId always holds the ID of the lookup in progress, so the exception at the end
        // names the first view not found: content_tv when accept_btn exists but content_tv does
        // not.
        int missingId = R.id.accept_btn;
        Button acceptBtn = (Button) CommonUtils.findChildViewById(rootView, R.id.accept_btn);
        if (acceptBtn != null) {
            missingId = R.id.content_tv;
            TextView contentTv = (TextView) CommonUtils.findChildViewById(rootView, R.id.content_tv);
            if (contentTv != null) {
                missingId = R.id.refuse_btn;
                Button refuseBtn = (Button) CommonUtils.findChildViewById(rootView, R.id.refuse_btn);
                if (refuseBtn != null) {
                    this.setContentView(rootView);
                    // Back and outside taps are disabled, so the dialog stays open until code such
                    // as the button listeners closes it.
                    this.setCancelable(false);
                    this.setCanceledOnTouchOutside(false);
                    // The refuse listener gets the caller's context and the accept listener gets
                    // this dialog, with kinds 2 and 3 selecting their behaviour inside
                    // TargetClickListener.
                    refuseBtn.setOnClickListener(new TargetClickListener(2, context));
                    acceptBtn.setOnClickListener(new TargetClickListener(3, this));
                    LinkSpan userProtocolSpan = new LinkSpan(context, 1);
                    LinkSpan privacySpan = new LinkSpan(context, 0);
                    SpannableStringBuilder content = new SpannableStringBuilder();
                    content.append("感谢您选择PicsDazz修图水印软件。 为使用我们的产品和服务，您应当阅读并遵守");
                    // start is the offset where the title begins, so the span covers exactly the
                    // title and not the sentence before it.
                    int start = content.length();
                    content.append("《用户协议》");
                    // Exclusive at both ends, so the plain text appended after the title does not
                    // extend the link.
                    content.setSpan(userProtocolSpan, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.append("和");
                    start = content.length();
                    content.append("《隐私政策》");
                    content.setSpan(privacySpan, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.append("。");
                    contentTv.setText(content);
                    // LinkMovementMethod passes taps inside the text to any ClickableSpan under
                    // them; without it, spans in a TextView get no taps.
                    contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    return;
                }
            }
        }

        // Reached only when one of the three lookups returned null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
