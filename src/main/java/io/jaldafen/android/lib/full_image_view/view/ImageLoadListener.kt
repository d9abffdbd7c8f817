/*
 * Connects a Glide request back to one pager page. A failed load fires onFailure with no
 * arguments, and a ready drawable is handed to onReady, which ImagePageFactory builds from the
 * page state list and index.
 */
package io.jaldafen.android.lib.full_image_view.view

import android.graphics.drawable.Drawable
import ad.CarrotQuestLambdaBundle as StateListCallback
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as ImageTarget

/** Passes Glide load results to the page callbacks; returns false so Glide keeps its default handling. */
class ImageLoadListener(
    val onFailure: ViewLambda,
    val onReady: StateListCallback,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: ImageTarget<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        onFailure.invoke()
        // With false, Glide still reports the failure to the target, so any error placeholder is
        // applied.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: ImageTarget<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onReady.invoke(resource)
        // With false, Glide sets the drawable on the target view itself; returning true would
        // leave the view empty.
        return false
    }
}
