package app.editor

import android.graphics.drawable.BitmapDrawable
import com.yizhen.filtermaster.EditImageActivity

suspend fun EditImageActivity.applyBitmapContinuation(mode: Int) {
    // The processed bitmap replaces the shown source before any reset, so edits made so far stay
    // visible.
    var currentBitmap = CommonUtils.processBitmap(binding.photoEditorView.a())
    binding.photoEditorView.source.setImageDrawable(BitmapDrawable(resources, currentBitmap))
    // Modes 0 and 2 reset the editing state to the cropped image
    if (mode == 0 || mode == 2) {
        val bitmap = binding.photoEditorView.source.croppedBitmap

        setEditTool(EditTool.NONE)

        // Clearing all four adjustments and the seek bar makes the next tool start from zero.
        adjustmentC = 0
        adjustmentD = 0
        adjustmentE = 0
        adjustmentF = 0
        binding.seekBar.setProgress(0, true)

        binding.photoEditorView.filterView.setSourceBitmap(bitmap)
    }
}
