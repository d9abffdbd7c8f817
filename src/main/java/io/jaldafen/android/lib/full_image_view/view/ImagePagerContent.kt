/*
 * Renders one pager page as a four-argument function called with a scope, the page number, a
 * Composer and a change mask. It reads the page's entry in pageStates and embeds the PhotoView
 * from a remembered ImagePageFactory. Over the photo it draws a white spinner while the page is
 * loading, or a centred error message after a failure. Because pageStates is a SnapshotStateList,
 * reads made during composition are tracked, so an entry replaced by the Glide callbacks
 * recomposes the page.
 */
package io.jaldafen.android.lib.full_image_view.view

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.zenberel.delivery.client.R

/**
 * Содержимое страницы пейджера: изображение через [ImagePageFactory], поверх него —
 * индикатор загрузки или сообщение об ошибке в зависимости от [pageStates].
 */
class ImagePagerContent(
    val pageStates: SnapshotStateList<PageState>,
    val onDismiss: () -> Unit,
    val onStateChange: (Int, Drawable) -> Unit,
    val onRetry: (Int) -> Unit,
    val items: List<FullImageViewBase>,
) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(
        scope: Any?,
        page: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        // The pager passes the page as a boxed Int; it is converted here to index both pageStates
        // and items.
        val pageIndex = (page as Number).toInt()
        val composerRef = composer as Composer
        // pageStates needs an entry for every page index, or this throws
        // IndexOutOfBoundsException.
        val state = pageStates[pageIndex]
        (@Composable {
            Box(Modifier.fillMaxSize(), Alignment.TopStart) {
                // AndroidView uses the factory only when it creates its view, so the instance is
                // remembered and rebuilt only when the page index, a callback or items change.
                val factory = remember(pageIndex, onDismiss, onStateChange, onRetry, items) {
                    // onDismiss becomes the photo's tap handler, so a tap on the image calls
                    // onDismiss.
                    ImagePageFactory(items, pageIndex, onDismiss, pageStates, onStateChange, onRetry)
                }
                AndroidView(factory, Modifier.fillMaxSize())

                // Drawn after AndroidView, so the spinner sits above the photo inside the Box.
                if (state.isLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
                }
                if (state.hasError) {
                    // The message comes from the app's string resources, so it follows the device
                    // locale.
                    Text(
                        stringResource(R.string.image_pager_message),
                        Modifier.align(Alignment.Center).padding(horizontal = 32.dp),
                        color = ImageViewerStyle.errorTextColor,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        } as (Composer, Int) -> Unit)(composerRef, 0)
        return Unit
    }
}
