/*
 * Copies the bytes behind a picked content Uri into the app's files directory and returns the
 * target File, whether or not the copy worked. A ContentResolver query supplies the display name
 * used as the file name, falling back to a timestamped name. Query errors are logged as warnings
 * and copy errors as errors, never thrown, so callers must check the returned file, for example by
 * its length.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import android.net.Uri
import android.provider.OpenableColumns
import compose.ComposeNodeFactory
import filepicker.FilePickerHelper
import sdklog.SdkLogger
import java.io.File
import java.io.FileOutputStream

/**
 * Copies the content behind a picked Uri into `filesDir/<display name>` and returns that file.
 */
internal class CopyPickedFileCoroutine(
    private val helper: FilePickerHelper,
    private val uri: Uri?,
) {
    suspend fun run(): File {
        val context = helper.context
        // A null Uri returns the files directory itself rather than a file inside it.
        val targetUri = uri ?: return File(context.filesDir.path)
        val cursor = try {
            context.contentResolver.query(targetUri, null, null, null, null)
        } catch (e: Exception) {
            ComposeNodeFactory.warning("FilePickerHelper", "query failed for $targetUri: $e")
            null
        }
        val name = try {
            cursor?.use {
                val column = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (column >= 0 && it.moveToFirst()) it.getString(column) else null
            }
        } catch (e: Exception) {
            ComposeNodeFactory.warning("FilePickerHelper", "queryName failed: $e")
            null
        } ?: ("cq_attachment_${System.currentTimeMillis()}")
        // Taking File(name).name drops any directory part, so a display name "a/b.pdf" becomes
        // "b.pdf"; an empty result, "." or ".." gets a timestamped name instead.
        val fileName = File(name).name
            .takeUnless { it.isEmpty() || it == "." || it == ".." }
            ?: ("cq_attachment_${System.currentTimeMillis()}")
        val file = File(context.filesDir.path + File.separatorChar + fileName)
        try {
            val input = context.contentResolver.openInputStream(targetUri)
            if (input == null) {
                ComposeNodeFactory.warning("Save File", "openInputStream returned null for uri=$targetUri")
                // The target path is returned here without any copy having been made.
                return file
            }
            input.use { stream ->
                try {
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(4096)
                        while (true) {
                            val readed = stream.read(buffer)
                            // read returns -1 at end of stream, and a 0 also ends the loop.
                            if (readed <= 0) break
                            output.write(buffer, 0, readed)
                        }
                        output.flush()
                    }
                } catch (e: Exception) {
                    // On a copy error the partial file is deleted, so its length then reads as 0.
                    SdkLogger.error("Save File", e.toString(), e)
                    file.delete()
                }
            }
        } catch (e: Exception) {
            // Failures opening the stream are logged and the same target path is still returned.
            SdkLogger.error("Save File", e.toString(), e)
        }
        return file
    }
}
