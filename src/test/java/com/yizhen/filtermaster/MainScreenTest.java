/*
 * Drives MainActivity and ProtocolActivity under Robolectric through three things: the
 * first-launch consent dialog, the main screen's buttons and the two protocol pages. The consent
 * flag lives in the static PrefsHolder.PREFS, which the @Before step empties so that every test
 * starts as a first launch. Each test builds activities through start(). It reads what they
 * launched from the shadow's started-activity queue and what they showed from ShadowDialog's
 * latest dialog.
 */
package com.yizhen.filtermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.yizhen.picsdazz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.editor.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Uses commit rather than apply so the flag is gone before start() reads it; a leftover
     * acceptance would suppress the dialog and leave the other tests with no dialog to find.
     */
    @Before
    public void firstRun() {
        // The preferences object outlives a test's application.
        PrefsHolder.PREFS.edit().clear().commit();
    }

    /**
     * setup() runs create, start, resume and visible, so anything shown at launch, the consent
     * dialog included, is already up when this returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void consentLinksOpenTheProtocolPagesAndRefusalCloses() {
        MainActivity main = start();
        // With consent cleared, the latest dialog is the one this launch just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        // The test relies on span order: the first link must open page 1 and the second page 2; a
        // missing extra reads as the default 0 and fails.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(content);
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // second link's launch.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra(ProtocolActivity.PAGE, 0));
        links[1].onClick(content);
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra(ProtocolActivity.PAGE, 0));
        // Refusing must finish the activity itself, not just dismiss the dialog.
        dialog.findViewById(R.id.refuse_btn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void acceptingStoresConsentAndTheNextStartAsksNoMore() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PrefsHolder.PREFS.getBoolean("have_protocol_accepted", false));
        // Clears the recorded dialogs so the null below proves the second launch showed none;
        // otherwise the first, now dismissed, dialog would still count as the latest.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void mainScreenShowsTheBannerOpensMeAndEditsThePickedPhoto() {
        MainActivity main = start();
        // The banner must report three real items.
        assertEquals(3, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        main.findViewById(R.id.me_btn).performClick();
        assertEquals(MeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.pick_btn).performClick();
        // The pick button must launch an ACTION_PICK request; that same intent is handed back
        // below as the request whose result arrives.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // receiveResult delivers RESULT_OK with the photo URI to the activity as a picker would,
        // which must in turn start the editor.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        // The picked URI must reach the editor unchanged as the intent's data.
        assertEquals(photo, edit.getData());
    }

    @Test
    public void protocolPageShowsItsTextAndBackCloses() {
        // Page 1 must show the user agreement and page 2 the privacy policy; each pass builds a
        // fresh activity with that PAGE extra.
        for (int page = 1; page <= 2; page++) {
            ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class,
                    new Intent().putExtra(ProtocolActivity.PAGE, page)).setup().get();
            assertEquals(protocol.getString(page == 1 ? R.string.user_agreement : R.string.privacy_policy),
                    ((TextView) protocol.findViewById(R.id.title_tv)).getText().toString());
            assertEquals(protocol.getString(page == 1 ? R.string.user_agreement_text : R.string.privacy_policy_text),
                    ((TextView) protocol.findViewById(R.id.content_tv)).getText().toString());
            protocol.findViewById(R.id.back_btn).performClick();
            assertTrue(protocol.isFinishing());
        }
    }
}
