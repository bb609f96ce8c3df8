/*
 * Keeps a stack of open screens, with the current one on top. open builds a screen to resumed,
 * pushes it and ties the shared save stream to its resolver. After every step, settle runs pending
 * main-thread work, follows whatever activity the top screen started and pops finished screens.
 * find and dialogOf look up views in the current screen's dialog before its window, and report
 * draws the final screen, with any dialog centred over it, into a PNG and prints all shown texts.
 */
package com.yizhen.filtermaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README), not a test: Robolectric creates the manifest's application, and
 * this starts the launcher (or -Dscreen, with -Duri as its data) and brings it to resumed. -Dsteps
 * takes ';'-separated taps on the views or links showing those texts, "seek=N" for the seek bar,
 * "text=T" to type T in the text field, and "back". A screen that the app opens becomes the
 * current one; the system's photo picker answers with -Duri. It prints the text on screen and
 * writes target/screen.png, and a saved photo to target/saved.jpg.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * open pushes and settle pops, but never the bottom screen, so peek always returns a screen.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /** What the first save into MediaStore's images writes. */
    private final ByteArrayOutputStream saved = new ByteArrayOutputStream();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Granting every permission the manifest requests keeps permission prompts from stopping
        // the run.
        shadowOf(app).grantPermissions(declared);
        String screen = System.getProperty("screen", "");
        String uri = System.getProperty("uri", "");
        // A -Dscreen without a dot is taken as a simple class name in this class's own package.
        Intent intent = screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(screen.contains(".") ? screen : "com.yizhen.filtermaster." + screen));
        // The launcher intent gets no data; -Duri then only answers the photo picker.
        if (!screen.isEmpty() && !uri.isEmpty()) {
            intent.setData(Uri.parse(uri));
        }
        open(intent);
        // An empty -Dsteps splits into one empty string, which the check below skips.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            Activity current = screens.peek();
            // Calls onBackPressed directly rather than sending key events.
            if (step.equals("back")) {
                current.onBackPressed();
            } else if (step.startsWith("seek=")) {
                ((SeekBar) find(current, view -> view instanceof SeekBar)).setProgress(Integer.parseInt(step.substring(5)));
            } else if (step.startsWith("text=")) {
                ((EditText) find(current, view -> view instanceof EditText)).setText(step.substring(5));
            } else {
                // Both lookups run before either is chosen; a view whose whole text matches wins
                // over a link inside a longer text.
                View view = find(current, shown -> shown instanceof TextView && step.contentEquals(((TextView) shown).getText()));
                TextView link = (TextView) find(current, shown -> shown instanceof TextView && link((TextView) shown, step) != null);
                if (view != null) {
                    // A label often sits inside a clickable container, so the click goes to the
                    // nearest clickable ancestor; the climb stops at the top view, whose parent is
                    // not a View.
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                } else if (link != null) {
                    link(link, step).onClick(link);
                } else {
                    // An unknown step ends the run before report, so no screenshot is written.
                    throw new IllegalArgumentException("No view shows " + step);
                }
            }
            settle(uri);
        }
        report();
    }

    private void open(Intent intent) throws Exception {
        // The component's class must be an Activity or asSubclass throws ClassCastException; the
        // intent must name a component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the screen through create, start, resume and visible before it becomes
        // current.
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
        shadowOf(screens.peek().getContentResolver()).registerOutputStream(
                Uri.parse("content://media/external_primary/images/media/1"), saved);
        // Runs what the new screen posted while starting, so it is drawn and loaded before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens what the current screen started, answers the picker, and drops finished screens. */
    private void settle(String uri) throws Exception {
        // Runs what the step posted first, since a click may start an activity only from posted
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        Activity current = screens.peek();
        // Robolectric removes the intent it returns, so each started intent is handled once.
        Intent next = shadowOf(current).getNextStartedActivity();
        // Only intents naming a component in the app's own package open as new screens.
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(current.getPackageName())) {
            open(next);
        } else if (next != null && Intent.ACTION_PICK.equals(next.getAction())) {
            // The picker is answered with RESULT_OK and -Duri as data; settling again handles
            // whatever that result starts or posts.
            shadowOf(current).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
            settle(uri);
        } else if (next != null) {
            System.out.println("(the system opens " + next + ")");
        }
        // Example: after back on the second of two screens, that screen is finishing and is
        // popped, so the first becomes current again.
        while (screens.size() > 1 && screens.peek().isFinishing()) {
            screens.pop();
        }
    }

    /** The first shown view that matches, in the screen's dialog first. */
    private static View find(Activity screen, Predicate<View> match) {
        // The dialog is searched first, so its button wins over a view with the same text behind
        // it.
        Dialog dialog = dialogOf(screen);
        View found = dialog != null ? find(dialog.getWindow().getDecorView(), match) : null;
        return found != null ? found : find(screen.getWindow().getDecorView(), match);
    }

    /** The dialog that shows over a screen that is still open, or null. */
    private static Dialog dialogOf(Activity screen) {
        // Only the latest dialog is considered, and only while it is showing over a screen that is
        // not finishing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || screen.isFinishing()) {
            return null;
        }
        Context context = dialog.getContext();
        // A dialog's context may wrap the activity in one or more ContextWrappers, so it is
        // unwrapped until the screen or a non-wrapper is reached.
        while (context != screen && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == screen ? dialog : null;
    }

    private static View find(View root, Predicate<View> match) {
        // A view that is not shown hides its whole subtree, so the search never descends into it.
        if (!root.isShown()) {
            return null;
        }
        // Depth-first in child order, so the match nearest the top and first in order wins.
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The link in view's text that covers exactly text, or null. */
    private static ClickableSpan link(TextView view, String text) {
        if (view.getText() instanceof Spanned) {
            Spanned spanned = (Spanned) view.getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                // The span's covered text must equal the step exactly; the first such span is
                // returned.
                if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                    return span;
                }
            }
        }
        return null;
    }

    private void report() throws Exception {
        Activity current = screens.peek();
        System.out.println("Screen: " + current.getClass().getName() + (current.isFinishing() ? " (finished)" : ""));
        View root = current.getWindow().getDecorView();
        // createBitmap throws when the decor view has zero width or height, so the screen must
        // already be laid out.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        root.draw(canvas);
        // The screen's texts print before the dialog's, matching the order in which they are
        // drawn.
        printTexts(root);
        Dialog dialog = dialogOf(current);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            // Robolectric lays a dialog's window out in half the screen's height: lay it out again in all of it.
            window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(png.getHeight(), View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            printTexts(window);
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 1080-wide screenshot with a 900-wide window shifts it right by
            // 90.
            canvas.translate((png.getWidth() - window.getWidth()) / 2f, (png.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The latest toast of the whole run, not only of the last step.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The path is relative to the working directory, so a missing target directory makes
        // FileOutputStream throw.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: target/screen.png");
        // saved.jpg is written only when some screen actually saved into the stream.
        if (saved.size() > 0) {
            try (FileOutputStream out = new FileOutputStream("target/saved.jpg")) {
                saved.writeTo(out);
            }
            System.out.println("Saved: target/saved.jpg, " + saved.size() + " bytes");
        }
    }

    /**
     * Prints every shown non-empty text in the same depth-first order that find uses, skipping
     * hidden subtrees.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
