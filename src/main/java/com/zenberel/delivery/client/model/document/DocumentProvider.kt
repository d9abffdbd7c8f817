/*
 * Downloads a document through DocumentApi into a "downloaded_pdfs" folder inside the app's
 * external Downloads directory and emits the saved File. The file name is built from the URL,
 * checked to resolve inside that folder, and any older file with the same name is replaced.
 */
package com.zenberel.delivery.client.model.document

import android.net.Uri
import android.os.Environment
import common.AppContextProvider
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import network.ApiServiceFactory as ApiBuilder

class DocumentProvider(apiBuilder: ApiBuilder) : DocumentDownloader {

    private val api: DocumentApi = apiBuilder.createService(DocumentApi::class.java)

    private val downloadDir: File = File(AppContextProvider.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "downloaded_pdfs")

    override fun downloadDocument(url: String): Single<File> {
        // The use block closes the response body after copying, even if an exception is thrown.
        return api.downloadDocument(url).map { body -> body.use { responseBody ->
            val inputStream = responseBody.byteStream()

            downloadDir.mkdirs()
            val uri = Uri.parse(url)
            val file = File(
                downloadDir,
                uri.lastPathSegment + "_" + uri.getQueryParameter("order_id") + ".pdf"
            )
            // lastPathSegment is percent-decoded, so "..%2F..%2Fx" turns into "../../x". The
            // canonical check rejects any name like that, which would resolve outside the folder.
            if (!isInsideDownloadDir(file)) {
                throw IllegalArgumentException("Invalid document name")
            }
            file.delete()
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(8 * 1024)
                var read = inputStream.read(buffer)
                // read returns -1 at end of stream, so the loop ends there. It would also end on a
                // read of 0.
                while (read > 0) {
                    output.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }
            }
            file
        } }
    }

    private fun isInsideDownloadDir(file: File): Boolean {
        // The trailing separator stops a sibling such as "downloaded_pdfs2" from matching the
        // prefix.
        val basePath = downloadDir.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }
}
