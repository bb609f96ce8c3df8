/*
 * Checks the Me screen's rows and the feedback form under Robolectric. Contact must open a dialog
 * showing the mail text, and privacy must open ProtocolActivity at page 2, the same page the
 * consent dialog's second link opens. Feedback must start FeedbackActivity. The form must refuse
 * an empty submission with a toast and stay open, then close after a success toast once it holds
 * text.
 */
package com.yizhen.filtermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.yizhen.picsdazz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeFeedbackTest {
    @Test
    public void meRowsShowContactOpenPrivacyAndFeedbackAndBackCloses() {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.findViewById(R.id.contact_tv).performClick();
        // android.R.id.message is the message view of a platform alert dialog, so the contact
        // dialog is expected to put its text there.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("邮箱：contact@mail.example", message.getText().toString());
        me.findViewById(R.id.privacy_tv).performClick();
        assertEquals(2, shadowOf(me).getNextStartedActivity().getIntExtra(ProtocolActivity.PAGE, 0));
        me.findViewById(R.id.feedback_tv).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        me.findViewById(R.id.back_btn).performClick();
        assertTrue(me.isFinishing());
    }

    @Test
    public void submitKeepsTheScreenForEmptyTextAndClosesWithText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The field starts empty, so the first submit takes the empty-content path.
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("很好用");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackBackCloses() {
        // Back alone must finish the form, with nothing typed or submitted.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.back_btn).performClick();
        assertTrue(feedback.isFinishing());
    }
}
