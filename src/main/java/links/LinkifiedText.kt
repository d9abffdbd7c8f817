package links

import android.util.Patterns
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * Text whose web addresses are underlined and clickable; a click hands the address to
 * onLinkClicked. textColor and linkColor are ARGB values, 0 keeps the style's colour.
 */
@Composable
fun LinkifiedText(text: String, textColor: Long, linkColor: Long, style: TextStyle, onLinkClicked: (String) -> Unit) {
    val linkStyle = SpanStyle(color = if (linkColor != 0L) Color(linkColor) else Color.Unspecified, textDecoration = TextDecoration.Underline)
    val annotated = buildAnnotatedString {
        append(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val url = matcher.group()
            addLink(LinkAnnotation.Clickable(url, TextLinkStyles(linkStyle)) { onLinkClicked(url) }, matcher.start(), matcher.end())
        }
    }
    Text(annotated, color = if (textColor != 0L) Color(textColor) else Color.Unspecified, style = style)
}
