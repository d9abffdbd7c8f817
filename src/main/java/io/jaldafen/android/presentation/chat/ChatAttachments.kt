/*
 * Renders chat attachments in Compose: a file row whose leading icon follows a link-resolution
 * state, and a grid of image thumbnails. FileAttachmentItem collects a state flow from
 * ChatLinkRouter and picks its icon and progress ring from it, and it builds the subtitle from the
 * file extension plus a size string from formatFileSize. ImageAttachmentGrid picks a layout by
 * image count, and every layout draws each thumbnail through renderSingleImage. That function
 * keeps its own loaded and failed state and retries once with an alternative address.
 */
package io.jaldafen.android.presentation.chat

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

import kotlin.math.roundToInt

import app.chat.ChatColors
import com.zenberel.delivery.client.R

/** Spacing between items in the inline image grid and row sub-layouts. */
private val IMAGE_GRID_SPACING = 10.dp

/** Corner radius for the inline image thumbnails. */
private val IMAGE_THUMB_CORNER = 6.dp

/** Background of a thumbnail that has not loaded yet. */
private val IMAGE_THUMB_BORDER = Color(0xFFE0E0E0)

/** Tint of the icon shown when a thumbnail failed to load. */
private val IMAGE_THUMB_TINT = Color(0xFF999999)

/**
 * Draws one file attachment as a rounded, clickable bubble: a 30 dp accent circle holding a state
 * icon, then the file name and an optional subtitle. With showFileSize the bubble fills the width
 * and the text column takes the remaining space, so a long name is cut with an ellipsis at the
 * bubble edge; otherwise the bubble wraps its content. The subtitle shows whenever an extension or
 * a positive size exists, whatever showFileSize is.
 */
@Composable
fun FileAttachmentItem(
    file: Attachment.FileAttachment,
    isOutgoing: Boolean,
    accentColor: Color,
    highlighted: Boolean = false,
    showFileSize: Boolean = false,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The resolved target is collected as Compose state, with file.id as the value before the
    // first emission; each emission recomposes the icon area.
    val linkTarget = ChatLinkRouter.resolveLink(file.url, file.id)
    val uploadState by linkTarget.collectAsState(file.id)
    val bubbleBackground = ChatColors.getMessageBubble(isOutgoing, highlighted, accentColor)
    val textColor = ChatColors.getTextOnAccent(accentColor)
    // The name is white on a highlighted bubble, else the per-direction tint; icons inside the
    // circle use textColor instead.
    val iconTint = if (highlighted) Color.White else ChatColors.getIconTint(isOutgoing)
    val secondaryColor =
        if (highlighted) ChatColors.getOverlayScrim() else ChatColors.getSentIndicator(isOutgoing)
    // The extension is the text after the last dot, upper-cased, or null when there is no dot or
    // nothing follows it: "scan.v2.pdf" gives "PDF", and "README" gives null.
    val extension =
        file.name
            .substringAfterLast('.', "")
            .uppercase()
            .takeIf { it.isNotEmpty() }
    // A size of zero or less counts as unknown and is left out rather than formatted.
    val sizeText = file.size.takeIf { it > 0L }?.let { formatFileSize(it, context) }
    // The parts that are present are joined with a middle dot; with neither part the result is
    // empty and the subtitle below is skipped.
    val subtitle = listOfNotNull(extension, sizeText).joinToString(" \u00B7 ")

    // Modifier order matters: clip comes before background and clickable so the fill and the
    // ripple follow the 12 dp corners, and padding comes last so it lies inside the clickable
    // area.
    Row(
        modifier =
            modifier
                .then(if (showFileSize) Modifier.fillMaxWidth() else Modifier)
                .clip(RoundedCornerShape(12.dp))
                .background(bubbleBackground)
                .clickable(onClick = onClick)
                .padding(start = 10.dp, end = 30.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(30.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The accent circle is drawn first so the ring and the icon paint on top of it.
            Box(modifier = Modifier.size(30.dp).clip(CircleShape).background(accentColor))
            // Only the Unknown state carries a progress value; for it a ring is drawn under the
            // Clear icon that the next when adds.
            val isLoading = uploadState as? LinkResolution.Unknown
            when {
                isLoading != null -> {
                    val trackColor = Color.Gray
                    CircularProgressIndicator(
                        progress = { isLoading.progress },
                        modifier = Modifier.size(30.dp),
                        color = textColor,
                        strokeWidth = 2.5.dp,
                        trackColor = trackColor,
                    )
                }
            }
            // One icon per recognized state; a value matching none of these branches leaves only
            // the plain circle.
            when (uploadState) {
                is LinkResolution.Url ->
                    Icon(
                        painterResource(R.drawable.ic_attachment_link),
                        null,
                        modifier = Modifier.size(16.dp),
                        tint = textColor,
                    )
                is LinkResolution.Unknown -> {
                    Icon(
                        Icons.Default.Clear,
                        null,
                        modifier = Modifier.size(18.dp),
                        tint = textColor,
                    )
                }
                is LinkResolution.Downloadable -> {
                    Icon(
                        Icons.Default.ArrowDownward,
                        null,
                        modifier = Modifier.size(18.dp),
                        tint = textColor,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(10.dp))

        // The weight is applied only when the row fills the width; otherwise the column just wraps
        // the name.
        val mod =
            if (showFileSize) {
                Modifier.weight(1f)
            } else {
                Modifier
            }
        Column(modifier = mod) {
            Text(
                text = file.name,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = iconTint,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The 2 dp gap sits inside the check so a missing subtitle leaves no stray space.
            if (subtitle.isNotEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    fontSize = 12.sp,
                    color = secondaryColor,
                )
            }
        }
    }
}

/** Formats a size in bytes with the byte, kilobyte or megabyte string resource. */
private fun formatFileSize(
    bytes: Long,
    context: Context,
): String {
    // Thresholds are binary: 1024 bytes per kilobyte and 1048576 (1024 × 1024) per megabyte.
    if (bytes < 1024L) {
        return context.getString(R.string.file_size_bytes, bytes)
    }
    if (bytes < 1048576L) {
        // Kilobytes are rounded to a whole number: 1536 bytes is 1.5, which rounds up to 2.
        return context.getString(R.string.file_size_kilobytes, (bytes / 1024.0).roundToInt())
    }
    // Megabytes keep one decimal, formatted with the default locale, so 5242880 bytes gives "5.0",
    // or "5,0" where a comma is the decimal separator, before it goes into the resource.
    return context.getString(R.string.file_size_megabytes, "%.1f".format(bytes / 1048576.0))
}

// ===========================
// Image attachment layouts
// ===========================

/**
 * Lays out image attachments by their count: a single image, two or three side by side,
 * or rows of four for more.
 */
@Composable
fun ImageAttachmentGrid(
    images: List<Attachment.ImageAttachment>,
    modifier: Modifier = Modifier,
    onImageClick: (String) -> Unit = {},
) {
    // The Box applies the caller's modifier once around whichever layout is chosen; an empty list
    // leaves it with no content.
    Box(modifier = modifier) {
        when (images.size) {
            0 -> Unit
            1 -> singleImageLayout(images[0], onImageClick)
            2 -> twoImageLayout(images[0], images[1], onImageClick)
            3 -> renderThreeImages(images, onImageClick)
            else -> imageRowsLayout(images, onImageClick)
        }
    }
}

/**
 * A single image keeps its own shape: Fit scaling, capped at 220 by 260 dp, and fillParent false
 * so the image measures itself instead of stretching to the box.
 */
@Composable
private fun singleImageLayout(
    image: Attachment.ImageAttachment,
    onImageClick: (String) -> Unit,
) {
    renderSingleImage(
        image = image,
        modifier =
            Modifier
                .widthIn(max = 220.dp)
                .heightIn(max = 260.dp),
        contentScale = ContentScale.Fit,
        fillParent = false,
        onClick = { onImageClick(image.url) },
    )
}

/**
 * Two equal square thumbnails: weight splits the width left after the 10 dp gap, and
 * aspectRatio(1f) sets each height equal to its width.
 */
@Composable
private fun twoImageLayout(
    first: Attachment.ImageAttachment,
    second: Attachment.ImageAttachment,
    onImageClick: (String) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(IMAGE_GRID_SPACING),
    ) {
        renderSingleImage(
            image = first,
            modifier = Modifier.weight(1f).aspectRatio(1f),
            onClick = { onImageClick(first.url) },
        )
        renderSingleImage(
            image = second,
            modifier = Modifier.weight(1f).aspectRatio(1f),
            onClick = { onImageClick(second.url) },
        )
    }
}

/**
 * Three images side by side in a single row.
 */
@Composable
private fun renderThreeImages(
    images: List<Attachment.ImageAttachment>,
    onImageClick: (String) -> Unit,
) {
    // These are the same weighted square cells as in the two-image case; each cell gets a third of
    // the width left after two gaps.
    Row(horizontalArrangement = Arrangement.spacedBy(IMAGE_GRID_SPACING)) {
        renderSingleImage(
            image = images[0],
            modifier = Modifier.weight(1f).aspectRatio(1f),
            onClick = { onImageClick(images[0].url) },
        )
        renderSingleImage(
            image = images[1],
            modifier = Modifier.weight(1f).aspectRatio(1f),
            onClick = { onImageClick(images[1].url) },
        )
        renderSingleImage(
            image = images[2],
            modifier = Modifier.weight(1f).aspectRatio(1f),
            onClick = { onImageClick(images[2].url) },
        )
    }
}

/**
 * Four images and more — rows of four thumbnails.
 */
@Composable
private fun imageRowsLayout(
    images: List<Attachment.ImageAttachment>,
    onImageClick: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(IMAGE_GRID_SPACING),
    ) {
        // Rows are built in order, so 10 images become rows of 4, 4 and 2, and the rows are spaced
        // vertically by the grid spacing.
        images.chunked(4).forEach { row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(IMAGE_GRID_SPACING),
            ) {
                row.forEach { image ->
                    renderSingleImage(
                        image = image,
                        modifier = Modifier.weight(1f).aspectRatio(1f),
                        onClick = { onImageClick(image.url) },
                    )
                }
                // Pad partial rows with empty columns so thumbnail sizes stay consistent.
                repeat(4 - row.size) {
                    // For a row of 2 this runs 4 - 2 = 2 times; each spacer takes a quarter of the
                    // width but adds no height, because the square thumbnails set the row height.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Draws one thumbnail with its own load state, keyed on the image so that a different attachment
 * starts again at its primary url with loaded and failed cleared. Until the loader reports
 * success, a fixed 96 by 72 dp size and a grey background follow the caller's modifier. On success
 * both are dropped and the size comes from the caller's modifier or, when fillParent is false,
 * from the image itself.
 */
@Composable
private fun renderSingleImage(
    image: Attachment.ImageAttachment,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    fillParent: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The model starts at the primary url and may be swapped once to the fallback; changing it
    // makes AsyncImage load the new model.
    var imageModel by remember(image) { mutableStateOf(image.url) }
    var loaded by remember(image) { mutableStateOf(false) }
    var failed by remember(image) { mutableStateOf(false) }
    Box(
        modifier =
            modifier
                .then(if (loaded) Modifier else Modifier.size(96.dp, 72.dp))
                .clip(RoundedCornerShape(IMAGE_THUMB_CORNER))
                .then(if (loaded) Modifier else Modifier.background(IMAGE_THUMB_BORDER))
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = imageModel,
            contentDescription = null,
            modifier = if (fillParent) Modifier.matchParentSize() else Modifier,
            onState = { state ->
                if (state is AsyncImagePainter.State.Success) {
                    // Success drops the placeholder size and background on the next recomposition.
                    loaded = true
                } else if (state is AsyncImagePainter.State.Error) {
                    // Retry once with the alternative address before showing the error icon.
                    val fallback = image.fallbackUrl
                    // The inequality check allows the swap only once: a second error, now on the
                    // fallback, falls through to failed. If fallbackUrl is null or equals the
                    // primary url, the first error marks failure directly.
                    if (fallback != null && fallback != imageModel) {
                        imageModel = fallback
                    } else {
                        failed = true
                    }
                }
            },
            contentScale = contentScale,
        )
        // The error icon is drawn over the grey placeholder, since loaded stays false after a
        // failure.
        if (failed) {
            Icon(
                painter = painterResource(R.drawable.ic_attachment_failed),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = IMAGE_THUMB_TINT,
            )
        }
    }
}
