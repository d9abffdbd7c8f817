/*
 * Handles a file download started from the help-desk web view. On Android 12L and below it first
 * requests the storage write permission and sends the rationale and denial cases to the
 * presenter's alerts. On newer versions it calls the fragment's downloadFile at once.
 */
package ru.mibetec.ui.chat.helpdesk

import android.os.Build
import android.webkit.DownloadListener
import app.permissions.PermissionsListener
import app.permissions.PermissionsReport
import app.util.requestPermissions

internal class HelpDeskEddyDownloadListener(
    private val fragment: HelpDeskEddyFragment
) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        // Writing to shared storage needs a runtime permission up to Android 12L
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // The download starts only in onAllowed; after a denial no file is fetched, and the
            // presenter offers a way to the permission settings.
            requestPermissions(
                fragment.requireActivity(),
                fragment.childFragmentManager,
                listOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                object : PermissionsListener {
                    override fun onAllowed() {
                        fragment.downloadFile(
                            url = url,
                            contentDisposition = contentDisposition,
                            userAgent = userAgent,
                            mimetype = mimetype,
                        )
                    }

                    // The presenter asks first; accepting goes on with the request.
                    override fun onRationaleNeeded(proceed: () -> Unit) =
                        fragment.presenter.onRationaleRequired(PermissionToken(proceed))

                    override fun onDenied(report: PermissionsReport) = fragment.presenter.onPermissionDenied()
                }
            )
        } else {
            // From Android 13 no write permission is requested, so the same four values go
            // straight to the fragment.
            fragment.downloadFile(
                url = url,
                contentDisposition = contentDisposition,
                userAgent = userAgent,
                mimetype = mimetype,
            )
        }
    }
}
