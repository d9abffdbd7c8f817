/*
 * Creates the native view for one pager page: a PhotoView whose taps go to onTap, followed by a
 * Glide load chosen by the kind of item at pageIndex. The load listener links Glide back to the
 * shared pageStates list. Success goes through StateListCallback, built with pageStates, pageIndex
 * and onStateChange. Failure goes through ViewLambda, built with onRetry.
 */
package io.jaldafen.android.lib.full_image_view.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import ad.CarrotQuestLambdaBundle as StateListCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.zenberel.delivery.client.ui.registration.presentation.ErrorConsumer

class ImagePageFactory(
    val items: List<FullImageViewBase>,
    val pageIndex: Int,
    val onTap: () -> Unit,
    val pageStates: SnapshotStateList<PageState>,
    val onStateChange: (Int, Drawable) -> Unit,
    val onRetry: (Int) -> Unit,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val photoView =
            PhotoView(context, null).apply { setOnPhotoTapListener(ErrorConsumer(onTap, 26)) }

        val onReady = StateListCallback(pageStates, pageIndex, 2, onStateChange)
        val onFailure = ViewLambda(pageStates, pageIndex, onRetry)
        val listener = ImageLoadListener(onFailure, onReady)

        // pageIndex must be a valid index into items, or this throws IndexOutOfBoundsException.
        when (val item = items[pageIndex]) {
            is FromUrl -> {
                val manager = Glide.with(context)
                // Uri.parse does not validate its input, so a malformed url still yields a Uri,
                // and the error reaches the listener's onLoadFailed.
                val uri = Uri.parse(item.url)
                val builder = manager.`as`(Drawable::class.java)
                // load(Uri) also gives a resource URI ("android.resource") the context's theme
                // and a signature of the app's version and night mode, so cached resource images
                // are not reused across an update or a theme switch.
                val request = builder.load(uri)
                request.listener(listener).into(photoView)
            }

            is FromFile -> Glide.with(context)
                .`as`(Drawable::class.java)
                .load(item.file)
                .listener(listener)
                .into(photoView)

            is FromBitmap -> Glide.with(context)
                .`as`(Drawable::class.java)
                .load(item.bitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(listener)
                .into(photoView)
        }
        // The view is returned before loading finishes; Glide fills it asynchronously and the
        // listener updates pageStates.
        return photoView
    }
}
