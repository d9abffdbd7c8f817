package io.jaldafen.android.lib.full_image_view.view

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import callbacks.StateListCallback
import com.github.chrisbanes.photoview.PhotoView
import com.zenberel.delivery.client.ui.registration.presentation.ErrorConsumer
import keys.CacheKey
import signature.ResourceSignature
import signature.VersionKey
import signature.VersionSignatureCache
import java.util.UUID

/**
 * Builds the PhotoView for one pager page and starts loading items[pageIndex]. pageIndex must be a
 * valid index into both items and pageStates.
 */
class ImagePageFactory(
    val items: List<FullImageViewBase>,
    val pageIndex: Int,
    val onTap: () -> Unit,
    val pageStates: SnapshotStateList<PageState>,
    val onStateChange: (Int, PageState) -> Unit,
    val onRetry: (Int) -> Unit,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val photoView =
            PhotoView(context, null).apply { setOnPhotoTapListener(ErrorConsumer(onTap, 26)) }

        val onReady = StateListCallback(pageStates, pageIndex, 2, onStateChange)
        val onFailure = ZenreRixTransportAndWeightViewModel(pageStates, pageIndex, onRetry)
        ImageViewerStyle.styleId
        val listener = ImageLoadListener(onFailure, onReady)

        // An index outside items throws here, before any request is made.
        when (val item = items[pageIndex]) {
            is FullImageViewBase.FromUrl -> {
                val manager = com.bumptech.glide.b.c(context)
                val uri = Uri.parse(item.url)
                val builder = manager.i(Drawable::class.java)
                var request = builder.G(uri)
                // Resource URIs get the builder context's theme and a version/night-mode signature.
                if (uri != null && "android.resource" == uri.scheme) {
                    val builderContext = builder.r
                    val themed = request.u(builderContext.theme)
                    val packageName = builderContext.packageName
                    val keys = VersionSignatureCache.keysByPackage
                    // Keys are cached per package, so the package lookup runs once per package
                    // name while its entry stays in the cache.
                    var key = keys.get(packageName) as CacheKey?
                    if (key == null) {
                        var info: PackageInfo? = null
                        try {
                            info = builderContext.packageManager.getPackageInfo(builderContext.packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.packageName, e)
                        }
                        // If the package cannot be resolved, a random UUID is used as the version.
                        // After caching, it stays fixed for that package until the entry is
                        // removed.
                        val version = if (info != null) info.versionCode.toString() else UUID.randomUUID().toString()
                        key = VersionKey(version)
                        // putIfAbsent keeps whichever key was stored first, so callers that race
                        // on the same package end up sharing one key.
                        val existing = keys.putIfAbsent(packageName, key) as CacheKey?
                        if (existing != null) {
                            key = existing
                        }
                    }
                    // 0x30 is the night-mode mask of uiMode, so 0x10 and 0x20 give different
                    // signatures. Cached resource images are then not reused across a theme
                    // switch.
                    val nightMode = builderContext.resources.configuration.uiMode and 0x30
                    request = themed.s(ResourceSignature(nightMode, key))
                }
                request.F(listener).D(photoView)
            }

            is FullImageViewBase.FromFile -> com.bumptech.glide.b.c(context)
                .i(Drawable::class.java)
                .G(item.file)
                .F(listener)
                .D(photoView)

            is FullImageViewBase.FromBitmap -> com.bumptech.glide.b.c(context)
                .i(Drawable::class.java)
                .G(item.bitmap)
                .b(com.bumptech.glide.request.h().h(com.bumptech.glide.load.engine.m_2.b))
                .F(listener)
                .D(photoView)
        }
        // Loading does not finish here. Results reach the page only through the listener
        // callbacks.
        return photoView
    }
}
