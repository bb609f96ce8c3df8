/*
 * Drives EditImageActivity under Robolectric with a generated 200x100 photo whose every pixel
 * photoPixel can predict. open writes the photo to a temporary PNG, builds the editor on that
 * file's Uri and settles the main looper; the helpers then tap views by their text and read pixels
 * from the filter view's result. The tests cover page and panel switching, the refused storage
 * permission, filter marks across categories, 1:1 crops and saving, the adjust tools and both
 * outcomes of a save.
 */
package com.yizhen.filtermaster;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.yizhen.picsdazz.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.filter.FilterAdapter;
import databinding.EditImageBinding;
import effect.FilterEffect;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * The folder and the photo file in it are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The photo: a 200x100 gradient with a white square in the middle. */
    static int photoPixel(int x, int y) {
        // For example, (30, 20) is rgb(30, 40, 100), and the white square covers x 90 to 109 and y
        // 40 to 59, the middle of the photo.
        return x >= 90 && x < 110 && y >= 40 && y < 60 ? Color.WHITE : Color.rgb(x, y * 2, 100);
    }

    EditImageActivity open(boolean granted) throws Exception {
        if (granted) {
            // Granting before the editor is built means no request is made; open(false) leaves it
            // refused, so the editor asks.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        }
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                photo.setPixel(x, y, photoPixel(x, y));
            }
        }
        File file = folder.newFile();
        // PNG is lossless, so the loaded photo matches photoPixel exactly and pixels can be
        // compared with assertEquals.
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                new Intent().setData(Uri.fromFile(file))).setup().get();
        settle();
        return editor;
    }

    /** Where a save writes, as the app's first insert into MediaStore's images. */
    static ByteArrayOutputStream savedJpeg(EditImageActivity editor) {
        // Must be registered before the save tap; the trailing 1 is the id of the first insert.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shadowOf(editor.getContentResolver()).registerOutputStream(
                Uri.parse("content://media/external_primary/images/media/1"), jpeg);
        return jpeg;
    }

    /** Runs what is due on the main thread, and a second more, so that pagers finish scrolling. */
    static void settle() {
        // idleFor also advances the clock, running delayed tasks such as scroll animations, which
        // a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Bitmap shown(EditImageActivity editor) {
        // Every pixel check reads this bitmap, the picture as the filter view currently shows it.
        return editor.getBinding().editorView.getFilterView().getResult();
    }

    static View find(View root, Predicate<View> match) {
        if (!root.isShown()) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        // The loop's condition includes the instanceof test, so a leaf view ends the search at
        // once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown view with this text, as a user does. */
    static View tap(EditImageActivity editor, String text) {
        // With no such view, find returns null and the click throws NullPointerException, failing
        // the test; the TextView itself is clicked, not a container.
        View view = find(editor.getWindow().getDecorView(),
                shown -> shown instanceof TextView && text.contentEquals(((TextView) shown).getText()));
        view.performClick();
        settle();
        return view;
    }

    private static void assertPage(EditImageActivity editor, int page, int filterView, int adjustPanel, int actionPanel) {
        EditImageBinding binding = editor.getBinding();
        assertEquals(page, binding.viewPager.getCurrentItem());
        assertEquals(filterView, binding.editorView.getFilterView().getVisibility());
        assertEquals(adjustPanel, binding.adjustPanel.getVisibility());
        assertEquals(actionPanel, binding.actionPanel.getVisibility());
        // hideEffect is set exactly on page 1, so the crop frame appears only there.
        assertEquals(page == 1, binding.editorView.getSource().hideEffect);
    }

    @Test
    public void editorShowsThePhotoAndItsTabsSwitchPagesAndPanels() throws Exception {
        EditImageActivity editor = open(true);
        // No filter is applied yet, so the shown pixel equals the photo's.
        assertEquals(photoPixel(30, 20), shown(editor).getPixel(30, 20));
        assertPage(editor, 0, VISIBLE, INVISIBLE, VISIBLE);
        assertTrue(tap(editor, "裁剪").isSelected());
        // On page 1 the filter view is GONE and both panels are INVISIBLE.
        assertPage(editor, 1, GONE, INVISIBLE, INVISIBLE);
        tap(editor, "调整");
        assertPage(editor, 2, VISIBLE, VISIBLE, VISIBLE);
        // Tapped by id rather than by text, since the check uses no label for this button.
        editor.findViewById(R.id.filter_page_btn).performClick();
        settle();
        assertPage(editor, 0, VISIBLE, INVISIBLE, VISIBLE);
    }

    @Test
    public void refusedStoragePermissionOffersSettingsOrClosing() throws Exception {
        EditImageActivity editor = open(false);
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        // The request must carry the activity's REQUEST_CODE, or the result below would not be
        // matched.
        assertEquals(EditImageActivity.REQUEST_CODE, request.requestCode);
        int[] refused = {PackageManager.PERMISSION_DENIED};
        // The refusal is delivered by hand; the positive button must open this app's details in
        // Settings.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent settings = shadowOf(editor).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + editor.getPackageName(), settings.getData().toString());
        // A second refusal shows the dialog again, and its negative button must close the editor.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(editor.isFinishing());
    }

    /** The filter list on screen. */
    private static RecyclerView filters(EditImageActivity editor) {
        // Looked up afresh each time, since switching categories brings another list on screen.
        return (RecyclerView) find(editor.getWindow().getDecorView(),
                shown -> shown instanceof RecyclerView && ((RecyclerView) shown).getAdapter() instanceof FilterAdapter);
    }

    private static void tapFilter(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null for items not laid out, so only positions on
        // screen can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Only the item at marked (none for -1) shows the check mark, among those on screen. */
    private static void assertMark(RecyclerView list, int marked) {
        // Only attached children are checked; items scrolled out of view are not.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            assertEquals(list.getChildAdapterPosition(item) == marked ? VISIBLE : GONE,
                    item.findViewById(R.id.chosen_iv).getVisibility());
        }
    }

    @Test
    public void aFilterTapAppliesItAndMovesTheOneMarkAcrossCategoriesAndNoneTakesItOff() throws Exception {
        EditImageActivity editor = open(true);
        RecyclerView first = filters(editor);
        assertEquals(7, first.getAdapter().getItemCount());
        tapFilter(first, 2);
        int gray = shown(editor).getPixel(30, 20);
        // Equal red, green and blue means the pixel is gray.
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        assertMark(first, 2);
        tapFilter(first, 0);
        // CROSS_PROCESS flattens blue: 100 becomes 100 * 0.6 + 51.
        assertEquals(111, Color.blue(shown(editor).getPixel(30, 20)));
        // The mark moved from position 2 to 0 within the same list.
        assertMark(first, 0);

        tap(editor, "怀旧");
        RecyclerView second = filters(editor);
        tapFilter(second, 0);
        assertMark(second, 0);
        tap(editor, "精选");
        // Tapping the second category's list took the first list's mark away, leaving at most one
        // mark in all.
        assertMark(first, -1);

        tap(editor, "怀旧");
        editor.findViewById(R.id.none_iv).performClick();
        settle();
        // The none view clears the mark and brings back the photo's own pixel.
        assertMark(second, -1);
        assertEquals(photoPixel(30, 20), shown(editor).getPixel(30, 20));
    }

    @Test
    public void oneToOneCropsTheMiddleSquareSavesItAndBecomesTheFilterSource() throws Exception {
        EditImageActivity editor = open(true);
        tap(editor, "裁剪");
        tap(editor, "1:1");
        Bitmap crop = editor.getBinding().editorView.getSource().getCroppedBitmap();
        assertEquals(100, crop.getWidth());
        assertEquals(100, crop.getHeight());
        // The 1:1 frame starts at x 50, so crop pixel (10, 20) is photo pixel (60, 20).
        assertEquals(photoPixel(60, 20), crop.getPixel(10, 20));
        ByteArrayOutputStream jpeg = savedJpeg(editor);
        tap(editor, "保存");
        // The saved JPEG decodes at 100 wide, so the crop is what is saved.
        assertEquals(100, BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()).getWidth());

        tap(editor, "滤镜");
        assertEquals(100, shown(editor).getWidth());
        // Back on the filter page, the crop has become the picture the filters work on.
        assertEquals(photoPixel(60, 20), shown(editor).getPixel(10, 20));
    }

    @Test
    public void eachAdjustToolChangesThePhotoAndZeroLeavesIt() throws Exception {
        EditImageActivity editor = open(true);
        tap(editor, "调整");
        // Green at (30, 20) is 40; at (89, 50), beside the white square, 100.
        String[] tools = {"亮度", "对比度", "锐化", "暗角"};
        // Each row holds x, y and the expected green channel there at the progress the loop sets.
        int[][] expected = {{30, 20, 60}, {30, 20, 0}, {89, 50, 0}, {0, 0, 0}};
        for (int i = 0; i < tools.length; i++) {
            tap(editor, tools[i]);
            // Progress is 40 for the first tool, 50 for the second and 100 for the rest.
            editor.getBinding().seekBar.setProgress(i == 0 ? 40 : i == 1 ? 50 : 100);
            int[] at = expected[i];
            assertEquals(tools[i], at[2], Color.green(shown(editor).getPixel(at[0], at[1])));
            // Progress 0 must give back the exact photo pixel, so zero is no change for every
            // tool.
            editor.getBinding().seekBar.setProgress(0);
            assertEquals(tools[i], photoPixel(at[0], at[1]), shown(editor).getPixel(at[0], at[1]));
        }
    }

    @Test
    public void saveWritesTheShownPictureAsJpegAndSaysSo() throws Exception {
        EditImageActivity editor = open(true);
        // Applied directly rather than by tap, so the saved picture differs from the photo.
        editor.applyFilter(FilterEffect.NEGATIVE);
        ByteArrayOutputStream jpeg = savedJpeg(editor);
        tap(editor, "保存");
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        assertEquals(200, saved.getWidth());
        int shown = shown(editor).getPixel(30, 20);
        // JPEG is lossy, so the saved red only has to be within 8 of the shown one.
        assertTrue(Math.abs(Color.red(saved.getPixel(30, 20)) - Color.red(shown)) < 8);
        // The result message is found as a shown TextView in the window, so a toast would not
        // count.
        assertTrue(find(editor.getWindow().getDecorView(), view -> view instanceof TextView
                && "保存成功".contentEquals(((TextView) view).getText())) != null);
    }

    @Test
    public void aSaveWhoseWriteFailsSaysSo() throws Exception {
        EditImageActivity editor = open(true);
        // The stream takes every write but throws on close, so the save fails only when it
        // finishes.
        shadowOf(editor.getContentResolver()).registerOutputStream(
                Uri.parse("content://media/external_primary/images/media/1"), new ByteArrayOutputStream() {
                    @Override
                    public void close() throws IOException {
                        throw new IOException("disk full");
                    }
                });
        tap(editor, "保存");
        assertTrue(find(editor.getWindow().getDecorView(), view -> view instanceof TextView
                && "保存失败".contentEquals(((TextView) view).getText())) != null);
    }
}
