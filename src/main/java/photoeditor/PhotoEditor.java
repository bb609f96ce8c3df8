/*
 * Connects the activity to its PhotoEditorView: setFilter and applyEffect pass straight to the
 * view's FilterView, which redraws at once, and saveImage writes whatever the view shows at that
 * moment to a content Uri. Saving returns a SaveResult instead of throwing.
 */
package photoeditor;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

import app.editor.Failure;
import app.editor.SaveResult;
import app.editor.Success;
import effect.FilterEffect;

/**
 * Puts the editor's choices on the editor view and saves its pictures as JPEG.
 */
public final class PhotoEditor {
    private final ContentResolver resolver;
    private final PhotoEditorView view;

    public PhotoEditor(ContentResolver resolver, PhotoEditorView view) {
        this.resolver = resolver;
        this.view = view;
    }

    /** The filter on the photo, or null for none. */
    public void setFilter(FilterEffect filter) {
        view.getFilterView().setFilter(filter);
    }

    public void applyEffect(EffectType type, float value) {
        view.getFilterView().setAdjustment(type, value);
    }

    /** Saves the picture as it is shown. */
    public SaveResult saveImage(Uri uri) {
        return saveCroppedBitmap(view.getShownBitmap(), uri);
    }

    public SaveResult saveCroppedBitmap(Bitmap bitmap, Uri uri) {
        // try-with-resources closes the stream whether or not the write succeeds.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // Quality 95 of 100; compress returning false becomes an exception, so it ends in the
            // same Failure as a stream error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("The JPEG was not written");
            }
            return Success.INSTANCE;
        } catch (Exception e) {
            // Catches every Exception, runtime ones included, so callers only need to check the
            // SaveResult.
            return new Failure(e);
        }
    }
}
