package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** A Compose screen under [view] read and driven through its semantics tree, as Compose's test API reads it. */
class ComposeScreen(private val view: View) {
    private fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode = root(view)!!.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    /** Every text shown, in tree order (a field's text and its label included). */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** The nearest node at or above the one showing [text] that has [action]'s kind. */
    private fun <T> owner(text: String, has: (SemanticsNode) -> T?): T {
        var node: SemanticsNode? = nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        while (node != null) has(node)?.let { return it } ?: run { node = node!!.parent }
        error("Nothing around \"$text\" takes that action")
    }

    fun click(text: String) = owner(text) { it.config.getOrNull(SemanticsActions.OnClick)?.action }.invoke()

    /** Types [value] into the field labelled [label]. */
    fun type(label: String, value: String) = owner(label) { it.config.getOrNull(SemanticsActions.SetText)?.action }.invoke(AnnotatedString(value))
}
