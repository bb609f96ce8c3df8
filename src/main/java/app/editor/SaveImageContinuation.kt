/*
 * Saves the edited image as a new MediaStore image and shows the result in a Snackbar. A row is
 * inserted first, then photoEditor writes to its Uri: the cropped bitmap when the pager is on page
 * 1, otherwise the processed shown image. A failed save deletes the row again.
 */
package app.editor

import android.content.ContentValues
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.google.android.material.snackbar.Snackbar
import com.yizhen.filtermaster.EditImageActivity
import kotlinx.coroutines.CoroutineScope
import util.CommonUtils

suspend fun EditImageActivity.saveImageContinuation() {
    val now = System.currentTimeMillis()
    val fileName = "$now.jpg"
    val contentValue = ContentValues()
    contentValue.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    // From Android Q onward the primary external volume is named explicitly; older releases use
    // the legacy external content Uri.
    val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    // insert can return null, and requireNotNull below then throws instead of saving.
    val uri = contentResolver.insert(collection, contentValue)

    //Crop
    val saveResult: SaveResult = if(binding.viewPager.currentItem == 1) {
        val croppedBitmap = binding.editorView.source.croppedBitmap
        photoEditor.saveCroppedBitmap(requireNotNull(croppedBitmap), requireNotNull(uri))
    } else {
        val currentBitmap = CommonUtils.processBitmap(binding.editorView.shownBitmap)

        binding.editorView.source.setImageDrawable(BitmapDrawable(resources, currentBitmap))
        photoEditor.saveImage(requireNotNull(uri))
    }

    val result = if(saveResult is Success) {
        "保存成功"
    } else {
        contentResolver.delete(requireNotNull(uri), null, null)
        "保存失败"
    }

    // 展示保存结果
    with(Snackbar.make(binding.root, result, Snackbar.LENGTH_SHORT)) {
        show()
    }
}

/** The save button's coroutine block: [saveImageContinuation]. */
class SaveImageContinuation(private val activity: EditImageActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.saveImageContinuation()
}
