/*
 * Picks an image from the gallery and returns its bytes as Base64, or null when the pick is
 * cancelled or unreadable.
 */
package ru.mibetec.client.ui.app_report.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContract

class PickImageContract(
    private val fragment: AppReportFragment
) : ActivityResultContract<Unit, String?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // A non-OK result yields null.
        val uri = intent?.takeIf { resultCode == Activity.RESULT_OK }?.data
        if (uri != null) {
            // requireContext throws if the fragment is detached; the whole image is read into
            // memory.
            val inputStream = fragment.requireContext().contentResolver.openInputStream(uri)
            val base64 = inputStream?.use {
                Base64.encodeToString(it.readBytes(), Base64.DEFAULT)
            }
            return base64
        }

        return null
    }
}
