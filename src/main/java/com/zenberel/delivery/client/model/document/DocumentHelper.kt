/*
 * Opens a local PDF in an external viewer app by passing it through a FileProvider content URI. If
 * starting the viewer throws for any reason, it falls back to a Play Store search for PDF viewers
 * and also shows an info dialog whose button repeats that search.
 */
package com.zenberel.delivery.client.model.document

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.net.URLEncoder
import logging.Logger
import resources.StringResources
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageBuilder
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.ui.alerts.DAlertDialog

object DocumentHelper {

    private fun getFileUri(context: Context, file: File): Uri {
        // The authority is packageName plus ".provider". If the file lies outside the provider's
        // configured paths, getUriForFile throws, and openDocument then takes the fallback path.
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    private fun showPdfViewers(context: Context) {
        // This first store search is opened right away. If it fails, the error is only logged and
        // the dialog is still shown.
        try {
            // Trying launching google play
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("market://search?q=" + URLEncoder.encode("pdf viewer", "UTF-8") + "&c=apps")
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.warning(e) { "No google play on device" }
        }

        val alertMessageBuilder = AlertMessageBuilder(context)
        alertMessageBuilder.setStyle(AlertStyle.INFO)
        alertMessageBuilder.setTitle(StringResources.pdfViewerMissing)
        // This button repeats the same store search. The dialog and which arguments are not used.
        alertMessageBuilder.setPositiveButton("Google Play") { dialog, which ->
            try {
                // Trying launching google play
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("market://search?q=" + URLEncoder.encode("pdf viewer", "UTF-8") + "&c=apps")
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger.warning(e) { "No google play on device" }
            }
        }
        // A null listener gives Cancel no action of its own.
        alertMessageBuilder.setNegativeButton(StringResources.cancel, null)
        val alertMessage: AlertMessage = alertMessageBuilder.create()
        val alertDialog = DAlertDialog(context, alertMessage)
        alertDialog.show()
    }

    fun openDocument(context: Context, file: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(getFileUri(context, file), "application/pdf")
            // The grant lets the viewer app read the content URI, which it could not open
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.warning(e) { "Cannot open document" }
            showPdfViewers(context)
        }
    }
}
