package filepicker

import android.app.AlertDialog
import android.content.Context
import java.util.Locale

/**
 * The conversation screen's file picker: the context that picked files are copied into, the alert
 * about a rejected file, and which files count as images.
 */
class FilePickerHelper(val context: Context) {

    fun showAlert(title: String, text: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun isImage(path: String): Boolean = extension(path) in imageExtensions

    companion object {
        private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "heic")

        /** The file kinds that the chat takes as attachments. */
        val allowedExtensions = imageExtensions + setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "zip", "mp3", "mp4")

        private fun extension(path: String) = path.substringAfterLast('.', "").lowercase(Locale.ROOT)
    }
}
