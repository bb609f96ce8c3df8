/*
 * Writes the editor's shown bitmap, after CommonUtils.processBitmap, back into the source image
 * view, and for modes 0 and 2 also clears the tool, the adjustment values and the seek bar. The
 * wrapper class binds an activity and a mode so the call can run as a suspend (CoroutineScope) ->
 * Unit block.
 */
package app.editor

import android.graphics.drawable.BitmapDrawable
import com.yizhen.filtermaster.EditImageActivity
import kotlinx.coroutines.CoroutineScope
import util.CommonUtils

suspend fun EditImageActivity.applyBitmapContinuation(mode: Int) {
    val currentBitmap = CommonUtils.processBitmap(binding.editorView.shownBitmap)
    binding.editorView.source.setImageDrawable(BitmapDrawable(resources, currentBitmap))
    // Modes 0 and 2 reset the editing state to the cropped image
    if (mode == 0 || mode == 2) {
        // This is read after the source drawable has just been replaced, so the crop comes from
        // the processed image rather than the earlier one.
        val bitmap = binding.editorView.source.croppedBitmap

        setEditTool(EditTool.NONE)

        vignetteValue = 0
        brightnessValue = 0
        sharpenValue = 0
        contrastValue = 0
        binding.seekBar.setProgress(0, true)

        binding.editorView.filterView.setSourceBitmap(bitmap)
    }
}

/** PageChangeListener's coroutine block: [applyBitmapContinuation] for the selected page. */
class ApplyBitmapContinuation(private val activity: EditImageActivity, private val mode: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.applyBitmapContinuation(mode)
}
