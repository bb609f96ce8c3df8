/*
 * Seek bar listener for the image editor that turns slider progress into an effect strength. The
 * activity's current adjust mode picks which of four effects the bar controls. For that mode it
 * stores the raw progress on the activity, maps progress to that effect's scale, and applies the
 * result through the activity's photo editor.
 */
package app.editor;

import android.widget.SeekBar;

import util.CommonUtils;

import com.yizhen.filtermaster.EditImageActivity;

import photoeditor.EffectType;
import photoeditor.PhotoEditor;

public final class FilterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public FilterSeekListener(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PhotoEditor photoEditor;
        EffectType effect;
        float value;
        // Any mode string other than the four handled ones returns early, so nothing is stored and
        // no effect is applied.
        String mode = activity.adjustMode;
        switch (mode) {
            case "COLOR_VIGNETTE":
                // The raw progress is stored before the editor is checked, so the stored value is
                // updated even when the editor is unset and the branch throws.
                activity.vignetteValue = progress;
                photoEditor = activity.photoEditor;
                if (photoEditor != null) {
                    effect = EffectType.VIGNETTE;
                    // Vignette scales linearly from zero, so progress 50 gives 0.5 and progress
                    // 100 gives 1.0.
                    value = progress / 100.0f;
                    break;
                } else {
                    CommonUtils.throwUninitializedPropertyAccessException("mPhotoEditor");
                    throw null;
                }
            case "COLOR_BRIGHTNESS":
                activity.brightnessValue = progress;
                photoEditor = activity.photoEditor;
                if (photoEditor != null) {
                    effect = EffectType.BRIGHTNESS;
                    // Brightness is offset from 1.0, so progress 0 gives 1.0 and progress 80 gives
                    // 2.0.
                    value = (progress / 80.0f) + 1.0f;
                    break;
                } else {
                    CommonUtils.throwUninitializedPropertyAccessException("mPhotoEditor");
                    throw null;
                }
            case "COLOR_SHARPEN":
                activity.sharpenValue = progress;
                photoEditor = activity.photoEditor;
                if (photoEditor != null) {
                    effect = EffectType.SHARPEN;
                    // Sharpen uses the same scale as vignette, so progress 25 gives 0.25.
                    value = progress / 100.0f;
                    break;
                } else {
                    CommonUtils.throwUninitializedPropertyAccessException("mPhotoEditor");
                    throw null;
                }
            case "COLOR_CONTRAST":
                activity.contrastValue = progress;
                photoEditor = activity.photoEditor;
                if (photoEditor != null) {
                    effect = EffectType.CONTRAST;
                    // Contrast climbs twice as fast per step as vignette, so progress 0 gives 1.0,
                    // 50 gives 2.0 and 100 gives 3.0.
                    value = (progress / 50.0f) + 1.0f;
                    break;
                } else {
                    CommonUtils.throwUninitializedPropertyAccessException("mPhotoEditor");
                    throw null;
                }
            default:
                return;
        }
        // Each handled case sets the editor, effect and value and breaks out to this single apply
        // call. The fromUser flag is never checked, so progress changes made by code also apply
        // the effect.
        photoEditor.applyEffect(effect, value);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
