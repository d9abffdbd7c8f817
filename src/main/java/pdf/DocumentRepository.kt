/*
 * Implements DocumentSource by holding a DocumentApi service built from the given factory and a
 * downloaded_pdfs folder under the app's external Downloads files directory, which this class
 * never creates.
 */
package pdf

import app.util.getApp
import android.os.Environment
import com.zenberel.delivery.client.model.document.DocumentApi
import java.io.File
import network.ApiServiceFactory

class DocumentRepository(apiBuilder: ApiServiceFactory) : DocumentSource {
    val api = apiBuilder.createService(DocumentApi::class.java)
    val downloadDir = File(getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "downloaded_pdfs")
}
