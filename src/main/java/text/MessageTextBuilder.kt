package text

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns a chat message's HTML body into the text that lists and notifications show. */
object MessageTextBuilder {

    /** The body as styled text; its images and unknown tags go to the given handlers, either of which may be null. */
    @JvmStatic
    fun build(source: String, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned =
        HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)

    /** The body as plain readable text, for a message notification. */
    @JvmStatic
    fun generateRating(source: String): String = build(source, null, null).toString().trim()
}
