/*
 * Handles each picked Uri in turn: it copies the content on the IO dispatcher, then checks the
 * copy's extension against FilePickerHelper.allowedExtensions and its size against a 10 MiB limit,
 * and passes accepted files to presenter.attachFile. Each rejection shows its own alert. The count
 * check reads presenter.pickedFiles before each Uri, so the limit depends on what attachFile adds
 * there.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import android.app.Activity
import android.net.Uri
import filepicker.FilePickerHelper
import io.jaldafen.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Copies each picked Uri into app storage on the IO dispatcher, checks its extension
 * and size, then attaches it. Stops with an alert once 10 files are attached.
 */
internal class PickedFilesCoroutine(
    private val uris: List<Uri>,
    private val presenter: DialogPresenter,
    private val helper: FilePickerHelper,
    private val activity: Activity,
) {
    suspend fun run() {
        val allowed = FilePickerHelper.allowedExtensions
        val allowedLabel = allowed.toList().joinToString(", ")
        uris.forEach { uri ->
            if (presenter.pickedFiles.size >= 10) {
                helper.showAlert(
                    activity.getString(R.string.dialog_subscribe_notify_title),
                    activity.getString(R.string.dialog_subscribe_text, 10),
                )
                return
            }
            val file = withContext(Dispatchers.IO) {
                CopyPickedFileCoroutine(helper, uri).run()
            }
            val absPath = file.absolutePath
            // "Photo.JPG" gives "jpg"; a path with no dot gives an empty extension.
            val extension = absPath.substringAfterLast('.', "").lowercase(Locale.ROOT)
            if (!allowed.contains(extension)) {
                helper.showAlert(
                    activity.getString(R.string.error_title),
                    activity.getString(R.string.dialog_error_file_format_text, allowedLabel),
                )
                // This skips only the current Uri.
                return@forEach
            }
            val size = file.length()
            // The range is 1 to 10485759 bytes. An empty or failed copy reads as 0 and exactly 10
            // MiB is 10485760, so both get the size alert.
            if (size in 1L..<10 * 1024 * 1024L) {
                presenter.attachFile(file, absPath, helper, activity)
            } else {
                val isImage = helper.isImage(absPath)
                val title = activity.getString(
                    if (isImage) R.string.dialog_error_image_size else R.string.dialog_error_other_file_size,
                )
                helper.showAlert(title, activity.getString(R.string.dialog_error_other_file_size_text, 10))
            }
        }
    }
}
