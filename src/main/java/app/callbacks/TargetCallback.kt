/*
 * Routes phone-number input events to one of two fragment presenters, and separately writes a
 * drawable to a PNG in the app cache. The constructor fixes kind and stores target, and
 * onPhoneChanged uses kind to pick both the fragment type and the presenter method on every event.
 * cacheImageToFile ignores kind and target.
 */
package app.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.StrictMode
import phone.PhoneInputListener
import app.util.Utils
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import java.io.File
import java.io.FileOutputStream
import sdklog.SdkLogger

/**
 * The kind fixes what target is, and onPhoneChanged casts target to it; a target of another type
 * fails with a ClassCastException.
 */
class TargetCallback : PhoneInputListener {
        companion object {
            @JvmStatic
            fun wrapTemplate(template: String, wrapper: String): String {
                return Utils.concatFour(template, "|T|", wrapper, "|*")
            }
        }

    // Selects which of the shared behaviours this instance serves.
    @JvmField
    val kind: Int
    /**
     * Nullable and reassignable; if it is null when onPhoneChanged runs, the non-null cast there
     * throws.
     */
    @JvmField
    var target: Any? = null

    constructor(callback: Any?, kind: Int) {
        this.kind = kind
        this.target = callback
    }

    override fun onPhoneChanged(normalized: String, formatted: String, isComplete: Boolean) {
        // Kind 23 passes on the formatted text; any other kind passes the normalized text.
        when (kind) {
            23 -> {
                (target as PhonePromptFragment).createPresenter().phoneTextChanged(formatted, isComplete)
                return
            }
            else -> {
                (target as PhoneFragment).createPresenter().onTextEntered(normalized, isComplete)
                return
            }
        }
    }

    fun cacheImageToFile(resource: Drawable, context: Context) {

        try {
            val cacheDir = File(context.cacheDir, "images")
            cacheDir.mkdirs()
            // The file name is fixed, so each call overwrites the previous image.
            val file = File(cacheDir, "image.png")
            // A drawable that is not a BitmapDrawable returns here, after the directory exists but
            // before any file is written.
            val bitmapFile: Bitmap = (resource as? BitmapDrawable)?.bitmap ?: return
            // use closes the stream even if compress throws; PNG is lossless, so the quality of
            // 100 has no effect.
            FileOutputStream(file).use { fileOutputStream ->
                bitmapFile.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    fileOutputStream
                )
            }
            try {
                // This is looked up by reflection and invoked with a null receiver, as a static
                // method; any failure is only logged.
                val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                m.invoke(null)
            } catch (e: Exception) {
                SdkLogger.error(
                    "FullImageViewPresenter",
                    e.toString(),
                    e
                )
            }

            val savedImageURI: Uri = Uri.fromFile(file)
        } catch (e: Exception) {
            // Failures anywhere in the block are logged here, so this method never throws to its
            // caller.
            SdkLogger.error("onLoadResource", e.toString(), e)
        }
    }

}
