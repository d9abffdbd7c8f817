package ad

import android.graphics.drawable.Drawable
import androidx.compose.runtime.snapshots.SnapshotStateList
import io.jaldafen.android.lib.full_image_view.view.PageState

/** Kinds 0, 1, 3 and 4, which no caller builds, stand in CarrotQuestLambdaBundleUncalled.kt. */
class CarrotQuestLambdaBundle(
    @JvmField val first: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    // kind selects which of the bundled functions runs
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kind 2: the image pager's page loaded.
            else -> {
                val images = first as SnapshotStateList<Any?>
                val onLoaded = second as Function2<Any?, Any?, Any?>
                val drawable = input as Drawable
                val state = PageState(2)
                // The slot is replaced before the callback runs, so the callback sees the updated
                // list.
                images[index] = state
                onLoaded.invoke(index, drawable)
                Unit
            }
        }
    }
}
