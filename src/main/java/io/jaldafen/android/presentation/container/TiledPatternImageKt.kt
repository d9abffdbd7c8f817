/*
 * Fills its area with a repeating image loaded from a URL, tinted when needed so it stays visible
 * on a background color. Coil loads the image at original size into a software bitmap kept in
 * Compose state; its pixels are averaged and compared with the background by contrast ratio, and a
 * low ratio picks a dark grey or white tint. The bitmap, scale and filter then build a tiling
 * Paint that drawBehind paints over the whole Spacer, so nothing is drawn until a load succeeds.
 */
package io.jaldafen.android.presentation.container

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import compose.ComposeNodeFactory

@Composable
fun TiledPatternImage(
    url: String,
    color: Color,
    modifier: Modifier = Modifier,
    scale: Float = 3f,
    colorFilter: ColorFilter? = null,
) {
    val context = LocalContext.current
    // Not keyed on url, so after a url change the previous bitmap stays shown until the new load
    // succeeds.
    val imageBitmap = remember { mutableStateOf<Bitmap?>(null) }

    LaunchedEffect(key1 = url) {
        try {
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .size(Size.ORIGINAL)
                .allowHardware(false)
                .build()

            val result = loader.execute(request)
            if (result is SuccessResult) {
                imageBitmap.value = result.drawable.toBitmap()
            }
        } catch (e: Exception) {
            // On failure the bitmap state is left as it was.
            ComposeNodeFactory.log("TiledPatternImage", "Error loading pattern image: $e")
        }
    }

    // Without an explicit filter, tint the pattern when it blends into the background
    val appliedColorFilter = remember(imageBitmap.value, color, colorFilter) {
        // An explicit colorFilter skips the pixel scan; otherwise every pixel is read once per new
        // bitmap or color.
        colorFilter ?: imageBitmap.value
            ?.let { bitmap ->
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                contrastColor(pixels = pixels, bg = color.toArgb())
            }
            ?.let { ColorFilter.tint(Color(it)) }
    }

    val paint = remember(imageBitmap.value, scale, appliedColorFilter) {
        imageBitmap.value?.let { bitmap ->
            Paint().apply {
                shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT).also {
                    // With scale 3 a 32×32 tile repeats every 96 px; at 1 no matrix is needed.
                    if (scale != 1.0f) {
                        it.setLocalMatrix(
                            Matrix().apply {
                                setScale(scale, scale)
                            },
                        )
                    }
                }
                if (appliedColorFilter != null) {
                    this.colorFilter = appliedColorFilter.asAndroidColorFilter()
                }
            }
        }
    }

    Spacer(
        modifier = modifier.drawBehind {
            // Paint is null until the bitmap loads; the rect covers the whole Spacer, and REPEAT
            // tiles it from the top-left corner.
            paint?.let {
                drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawRect(0f, 0f, size.width, size.height, it)
                }
            }
        },
    )
}

private fun Drawable.toBitmap(): Bitmap {
    // A BitmapDrawable's own bitmap is returned as is; anything else is drawn into a new ARGB_8888
    // bitmap.
    if (this is BitmapDrawable && bitmap != null) return bitmap
    // Drawables without an intrinsic size report -1, so the bitmap falls back to 1 px on that
    // axis.
    val width = if (intrinsicWidth > 0) intrinsicWidth else 1
    val height = if (intrinsicHeight > 0) intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/** Alpha-weighted average of the opaque parts of [pixels], or null if all of them are transparent. */
fun averageColor(pixels: IntArray): Int? {
    var r = 0.0
    var g = 0.0
    var b = 0.0
    var a = 0.0

    pixels.forEach { argb ->
        val alpha = (argb ushr 24) and 0xFF
        if (alpha == 0) return@forEach

        // Example: 0x80FF0000 and 0xFF0000FF give weights 0.502 and 1, so red is 128/1.502 = 85
        // and blue 255/1.502 = 170, returning 0xFF5500AA.
        val wa = alpha / 255.0
        r += ((argb ushr 16) and 0xFF) * wa
        g += ((argb ushr 8) and 0xFF) * wa
        b += (argb and 0xFF) * wa
        a += wa
    }

    if (a <= 0.0) return null

    val rr = (r / a).roundToInt().coerceIn(0, 255)
    val gg = (g / a).roundToInt().coerceIn(0, 255)
    val bb = (b / a).roundToInt().coerceIn(0, 255)
    // The result is always fully opaque, whatever the input alpha.
    return (0xFF shl 24) or (rr shl 16) or (gg shl 8) or bb
}

fun contrastRatio(first: Int, second: Int): Double {
    val l1 = luminance(first)
    val l2 = luminance(second)
    // Ranges from 1 for equal luminances up to 21 for white against black, (1 + 0.05) / (0 +
    // 0.05); the order of the two colors does not matter.
    return (max(l1, l2) + 0.05) / (min(l1, l2) + 0.05)
}

fun luminance(color: Int): Double {
    // Turns an sRGB channel into linear light; small values are linear, the rest follow a 2.4
    // power curve.
    fun toLinear(channel: Int): Double {
        val c = channel / 255.0
        return if (c <= 0.03928) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
    }

    val r = toLinear((color ushr 16) and 0xFF)
    val g = toLinear((color ushr 8) and 0xFF)
    val b = toLinear(color and 0xFF)
    // Relative luminance from 0 (black) to 1 (white); alpha is ignored.
    return 0.2126 * r + 0.7152 * g + 0.0722 * b
}

/** Tint for the pattern when its average color contrasts too little with [bg], otherwise null. */
fun contrastColor(pixels: IntArray, bg: Int): Int? {
    val avg = averageColor(pixels) ?: return null
    val ratio = contrastRatio(avg, bg)
    // Example: an average of 0xFFEEEEEE (luminance about 0.855) on white gives 1.05 / 0.905 ≈
    // 1.16, below 1.5, so a tint is returned.
    if (ratio >= 1.5) return null

    val bgColor = luminance(bg)
    // A light background (luminance above 0.45, white is 1) gets a dark grey tint, a dark one gets
    // white.
    return if (bgColor > 0.45) 0xFF333333.toInt() else 0xFFFFFFFF.toInt()
}
