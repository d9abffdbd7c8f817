package io.jaldafen.android.lib.full_image_view.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.callbacks.TargetCallback
import androidx.fragment.app.DialogFragment
import app.ui.dispatch.LambdaDispatch2
import com.zenberel.delivery.client.ui.registration.presentation.MultiLambda

/**
 * The chat's full-screen image viewer, which the conversation screen opens on an image tap with the
 * images' addresses ("urls_for_full_view") and the one tapped ("initial_index_for_full_view"): a
 * pager of the images, a close button that a tap on the image shows or hides, and a downward drag
 * that fades the viewer and closes it.
 */
@Suppress("UNCHECKED_CAST")
class FullImageFragment : DialogFragment() {
    /** The page shown (the pager reports each change through FullImageViewCallback). */
    var currentPage = 0

    /** Each page's loaded image, by page index. */
    val drawables = HashMap<Int, Drawable>()

    /** Writes the shown page's image to the cache's image file. */
    val imageCache = TargetCallback(null, 0)

    /** Whether the close button shows. */
    val controlsVisible = mutableStateOf(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        val images = arguments.getStringArrayList("urls_for_full_view").orEmpty().map { FromUrl(it) }
        currentPage = arguments.getInt("initial_index_for_full_view")
        val initialIndex = currentPage
        return ComposeView(requireContext()).apply {
            setContent {
                FullImageViewer(
                    images,
                    initialIndex,
                    controlsVisible.value,
                    onClose = { dismiss() },
                    onImageTap = { controlsVisible.value = !controlsVisible.value },
                    onDragOffsetChanged = FullImageViewCallback(this@FullImageFragment, 0),
                    onImageLoaded = LambdaDispatch2(this@FullImageFragment, 11) as (Int, Drawable) -> Unit,
                    onImageLoadFailed = MultiLambda(16) as (Int) -> Unit,
                    onPageChanged = FullImageViewCallback(this@FullImageFragment, 1),
                )
            }
        }
    }
}

/**
 * The viewer's screen: the pager's pages (ImagePagerContent) over a black background, the close
 * button (CloseButtonContent) at the top while [controlsVisible], and the downward drag
 * (DragGestureHandler) that moves the screen and closes it past half its height or on a fast fling.
 */
@Composable
private fun FullImageViewer(
    images: List<FullImageViewBase>,
    initialIndex: Int,
    controlsVisible: Boolean,
    onClose: () -> Unit,
    onImageTap: () -> Unit,
    onDragOffsetChanged: (Float) -> Unit,
    onImageLoaded: (Int, Drawable) -> Unit,
    onImageLoadFailed: (Int) -> Unit,
    onPageChanged: (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val offsetY = remember { Animatable(0f) }
    val pagerState = rememberPagerState(initialPage = initialIndex, pageCount = { images.size })
    // Every page starts loading (flags 7: loading, no error, no image yet).
    val pageStates = remember { mutableStateListOf<PageState>().apply { images.forEach { add(PageState(7)) } } }
    val velocityThreshold = with(LocalDensity.current) { 1000.dp.toPx() }

    LaunchedEffect(offsetY) { DragOffsetCollector(offsetY, onDragOffsetChanged) }
    PageChangeCollector(onPageChanged, pagerState)

    Box(
        Modifier.fillMaxSize().background(Color.Black).graphicsLayer { translationY = offsetY.value }.pointerInput(Unit) {
            awaitEachGesture { DragGestureHandler(scope, offsetY, size.height / 2f, velocityThreshold, onClose) }
        }
    ) {
        val page = ImagePagerContent(pageStates, onImageTap, onImageLoaded, onImageLoadFailed, images)
        HorizontalPager(pagerState, Modifier.fillMaxSize(), pageContent = page as @Composable PagerScope.(Int) -> Unit)
        AnimatedVisibility(
            controlsVisible,
            Modifier.align(Alignment.TopStart).fillMaxWidth(),
            enter = fadeIn(tween(400)),
            exit = fadeOut(tween(200)),
            content = CloseButtonContent(onClose) as @Composable AnimatedVisibilityScope.() -> Unit,
        )
    }
}
