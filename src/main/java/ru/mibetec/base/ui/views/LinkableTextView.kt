/*
 * Turns any text set on the view into clickable links. Plain text is parsed as HTML, existing URL
 * spans are swapped for spans that open through the context's openUrl, and email addresses and
 * phone numbers are linkified. Bare web addresses found by a pattern get the same spans, and link
 * movement lets the spans receive taps.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import helpers.SpanInfo
import app.ui.UriClickHandler
import ru.mibetec.base.utils.fromHtml2
import ru.mibetec.base.utils.openUrl
import widget.BaseTextView

class LinkableTextView(
    context: Context,
    attrs: AttributeSet?
) : BaseTextView(context, attrs, android.R.attr.textViewStyle) {

    fun setUriClickHandler(clickHandler: UriClickHandler?) {
        // Intentionally ignored.
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        if (text == null) {
            super.setText(null, type)
            return
        }

        // Spanned text keeps its spans. Other text is read as HTML, with line separators turned
        // into <br/> so the line breaks survive parsing.
        val spanned = when (text) {
            is Spanned -> text
            is String -> fromHtml2(text.replace(System.lineSeparator(), "<br/>"))
            else -> fromHtml2(text.toString().replace(System.lineSeparator(), "<br/>"))
        }

        val buffer = SpannableStringBuilder(spanned)
        // Ranges and flags are recorded first because Linkify.addLinks with a non-zero mask
        // removes existing URLSpans. They are put back below as ClickableSpan over the same range
        // with the same flags.
        val urlSpanInfos = buffer
            .getSpans(0, buffer.length, URLSpan::class.java)
            .map { span ->
                val start = buffer.getSpanStart(span)
                val end = buffer.getSpanEnd(span)
                val flags = buffer.getSpanFlags(span)
                SpanInfo(span, start, end, flags)
            }

        // Link urls that are already present to ClickableSpans
        Linkify.addLinks(buffer, Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        urlSpanInfos.forEach { spanInfo ->
            buffer.removeSpan(spanInfo.span)
            buffer.setSpan(
                ClickableSpan(spanInfo.span.url),
                spanInfo.start,
                spanInfo.end,
                spanInfo.flags
            )
        }

        // Link text without links
        val urlPattern = "(http(s)?://.)?(www\\.)?[-a-zA-Zа-яА-Я0-9@:%._\\+~#=]{2,256}\\.(?!http(s)?://)[a-zа-я]{2,6}\\b([-a-zA-Zа-яА-Я0-9@:%_\\+.~#?&//=]*)"
            .toPattern()
        val pattern = urlPattern.matcher(buffer)

        // ClickableSpan extends URLSpan, so matches starting inside any link added above are
        // skipped as well. The matcher stays valid because only spans change, not the characters.
        while (pattern.find()) {
            // A match that starts inside a link (an email address, an anchor's text) is left to it.
            if (buffer.getSpans(pattern.start(0), pattern.start(0) + 1, URLSpan::class.java).isNotEmpty()) continue
            val url = pattern.group(0)!!
            val spanFlags = Spanned.SPAN_INCLUSIVE_INCLUSIVE
            buffer.setSpan(
                ClickableSpan(url),
                pattern.start(0),
                pattern.end(0),
                spanFlags
            )
        }

        // Set text
        super.setText(buffer, type)
        // Enable handling of links
        movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colour of a pressed link.
        highlightColor = Color.TRANSPARENT
    }

    /**
     * It is an inner class so that onClick can reach the view's context.
     */
    inner class ClickableSpan(url: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            this@LinkableTextView.context.openUrl(url)
        }
    }
}
