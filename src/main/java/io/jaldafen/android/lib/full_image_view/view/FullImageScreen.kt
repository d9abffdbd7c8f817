/*
 * Shows a full-screen, swipeable image gallery that can be dragged down to dismiss. A
 * HorizontalPager draws one page per entry of images and loads each one through Coil from a
 * bitmap, file or URL. Each page's load status goes into a per-page state list, which drives the
 * spinner, the failure content and whether share and save are offered. Downward drags shift the
 * whole screen by an animated offset: past half the height it asks the caller to dismiss,
 * otherwise it springs back. Taps, page changes, offsets and load results go back through
 * callbacks, and control visibility is decided by the caller.
 */
package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.launch

private const val ZeroIndex = 0
private val ScrimColor = Color(0x4C000000)
private val TranslucentWhite = Color(0xFFB3FFFFFF)

@Composable
fun FullImageScreen(
    images: List<FullImageViewBase>,
    initialIndex: Int,
    isControlsVisible: Boolean,
    onBack: () -> Unit,
    onImageTap: () -> Unit,
    onShare: () -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
    onDragOffsetChanged: (Float) -> Unit,
    onImageLoaded: (index: Int, height: Int) -> Unit,
    onImageLoadFailed: (Int) -> Unit,
    onPageChanged: (Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    val offsetAnimatable = remember { Animatable(0f) }
    val pagerState = rememberPagerState(initialPage = initialIndex, pageCount = { images.size })
    // One RequestState per page, indexed like images, so each page's onState callback can record
    // its status and the page UI can read it back.
    val visibleStates = remember { mutableStateListOf<RequestState>().apply { addAll(images.map { RequestState() }) } }

    // Keyed on Unit, so a single collector runs for the screen's lifetime and forwards every new
    // offset value to onDragOffsetChanged.
    LaunchedEffect(Unit) { snapshotFlow { offsetAnimatable.value }.collect { onDragOffsetChanged(it) } }
    // Relaunches whenever the current page changes, so the caller hears about the initial page on
    // first composition and then each new page.
    LaunchedEffect(pagerState.currentPage) { onPageChanged(pagerState.currentPage) }

    Box(
        Modifier.fillMaxSize().background(
            Color.Black, RectangleShape
        ).graphicsLayer { translationY = offsetAnimatable.value }.pointerInput(Unit) {
            // On release, an offset of at most half the height springs back over 250 ms; for
            // example, with a height of 2000 px an offset of 900 gives 1800 <= 2000, so it returns
            // to 0.
            detectDragGestures(onDragEnd = {
                if (offsetAnimatable.value * 2 <= size.height) scope.launch { offsetAnimatable.animateTo(0f, tween(250)) }
            }) { change, dragAmount ->
                change.consume()
                // Only downward movement adds to the offset, so dragging back up during a gesture
                // does not reduce it.
                if (dragAmount.y > 0) scope.launch { offsetAnimatable.snapTo(offsetAnimatable.value + dragAmount.y) }
                // Dismisses during the drag once the offset passes half the height, e.g. 1001 * 2
                // > 2000. Otherwise, when the pointer is lifted, the offset animates back to 0.
                if (offsetAnimatable.value * 2 > size.height) {
                    onDismiss()
                } else if (!change.pressed) scope.launch { offsetAnimatable.animateTo(0f, tween(250)) }
            }
        }) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { index ->
            val item = images[index]
            // A tap anywhere on the page, not only on the image, reports onImageTap.
            Box(
                Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures(onTap = { onImageTap() }) },
                contentAlignment = Alignment.Center
            ) {
                // The model is chosen by the entry's subtype, and any other FullImageViewBase
                // subtype gives a null model.
                AsyncImage(
                    model = when (item) {
                        is FromBitmap -> item.bitmap
                        is FromFile -> item.file
                        is FromUrl -> item.url
                        else -> null
                    },
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                    onState = { state ->
                        when (state) {
                            // Empty and Loading both show the spinner and clear any earlier
                            // failure.
                            AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading -> {
                                visibleStates[index] = RequestState(
                                    showSpinner = true, showFailed = false
                                )
                            }

                            is AsyncImagePainter.State.Success -> {
                                // Marking the page loaded is what lets the bottom buttons show for
                                // it. The reported height is the drawable's intrinsic height,
                                // which Android gives as -1 when the drawable has none.
                                visibleStates[index] = RequestState(isLoaded = true)
                                onImageLoaded(
                                    index,
                                    state.result.drawable.intrinsicHeight
                                )
                            }

                            is AsyncImagePainter.State.Error -> {
                                // Shows the failure content instead of the spinner and tells the
                                // caller which page failed.
                                visibleStates[index] = RequestState(
                                    showSpinner = false, showFailed = true
                                )
                                onImageLoadFailed(index)
                            }
                        }
                    })

                // These overlays sit centred over the image and recompose when the page's entry in
                // visibleStates is replaced.
                if (visibleStates[index].showSpinner) CircularProgressIndicator()
                if (visibleStates[index].showFailed) FailedContent()
            }
        }
        // The close button follows isControlsVisible, fading in over 400 ms and out over 200 ms.
        AnimatedVisibility(
            isControlsVisible,
            modifier = Modifier.align(Alignment.TopStart).fillMaxWidth(),
            enter = fadeIn(animationSpec = tween(durationMillis = 400)),
            exit = fadeOut(animationSpec = tween(durationMillis = 200))
        ) {
            CloseButtonContent(onBack)
        }
        // Share and save are only enabled once the current page has loaded
        val isButtonsVisible = visibleStates.getOrNull(pagerState.currentPage)?.isLoaded == true
        // The bottom bar fades with the same timing. getOrNull keeps the check from throwing when
        // currentPage has no entry, for example when images is empty.
        AnimatedVisibility(
            isControlsVisible,
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            enter = fadeIn(animationSpec = tween(durationMillis = 400)),
            exit = fadeOut(animationSpec = tween(durationMillis = 200))
        ) {
            ActionButtonsContent(onShare, onSave, isButtonsVisible)
        }
    }
}
