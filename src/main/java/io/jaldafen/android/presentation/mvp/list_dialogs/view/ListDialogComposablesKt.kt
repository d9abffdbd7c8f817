/*
 * Builds the Compose pieces of a list dialog: a header column with an optional tab switcher and
 * attribution footer, an empty-state card, a pill-shaped action button and an error view chosen
 * from a network error type. The header paints a fading band above its rounded top edge through a
 * drawBehind modifier that clips its own shape out. It also takes pointer input through a handler
 * that does nothing. The footer opens a browser intent whose query carries the encoded app name.
 * Shared spacing values fix the heights of the button row and the footer row.
 */
package io.jaldafen.android.presentation.mvp.list_dialogs.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.chat.ChatColors
import app.chat.ErrorState
import io.jaldafen.android.presentation.chat.NetworkErrorType
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.jaldafen.android.presentation.tickets.TicketsTab
import io.jaldafen.android.presentation.tickets.tabSwitcher
import com.zenberel.delivery.client.R

/**
 * Height of the pill row in ClickableCard.
 */
val headerSpacing = 52.dp
/**
 * Height of the clickable footer row in PoweredByFooter.
 */
val bodySpacing = 33.dp
/**
 * Serves both as the header's top corner radius and as the radius given to the gradient modifier,
 * so the shadow's cut-out matches the clipped corners.
 */
private val contentPadding = 30.dp

@Composable
internal fun DialogTabs(
    showTabs: Boolean,
    selectedTab: TicketsTab,
    chatsCount: Int,
    ticketsCount: Int,
    showPoweredBy: Boolean,
    appName: String,
    darkTheme: Boolean,
    accentColor: Color,
    modifier: Modifier = Modifier,
    onSelectTab: (TicketsTab) -> Unit
) {
    // Modifier order matters here. The gradient modifier comes before clip, so what it draws above
    // the bounds is not clipped away. The background comes after clip, so it fills only the
    // rounded shape. Padding comes last, so it insets the content but not the fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit, NoOpPointerInputHandler)
            .backgroundColor(contentPadding)
            .clip(RoundedCornerShape(topStart = contentPadding, topEnd = contentPadding))
            .background(ChatColors.getCardBackground(darkTheme))
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showTabs) {
            tabSwitcher(selectedTab, chatsCount, ticketsCount, darkTheme, accentColor, onSelectTab)
        }
        // The gap is added only when both parts are shown, so a lone switcher or a lone footer
        // gets no stray space.
        if (showTabs && showPoweredBy) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (showPoweredBy) {
            PoweredByFooter(appName)
        }
    }
}

/**
 * The bottomPadding value is added to the fixed 16dp. For example, 52dp gives a 68dp bottom inset.
 */
@Composable
internal fun DialogEmptyState(
    darkTheme: Boolean,
    bottomPadding: Dp = 0.dp,
    useDefaultHint: Boolean = true
) {
    // The muted icon colour is reused here as the card's fill.
    val background = ChatColors.getMutedIcon(darkTheme)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 16.dp + bottomPadding),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .background(background)
                .padding(horizontal = 24.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_list_dialog_empty),
                contentDescription = null,
                modifier = Modifier.size(50.dp)
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.list_string_resource_2),
                color = ChatColors.getTextPrimary(darkTheme),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            // The flag picks between two hint strings. The hint is drawn at 60% of the primary
            // text alpha.
            Text(
                text = stringResource(if (useDefaultHint) R.string.list_2 else R.string.list_1),
                color = ChatColors.getTextPrimary(darkTheme).copy(alpha = 0.6f),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Tapping anywhere in the row opens the built address with ACTION_VIEW. Passing null as the
 * indication means no ripple is shown.
 */
@Composable
internal fun PoweredByFooter(
    appName: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    val url = buildString {
        append("https://www.vendor.example/")
        append("?utm_campaign=testdrive&utm_medium=outbound&utm_source=cqchat&utm_term=mobile")
        append("&app_name=")
        // Uri.encode percent-escapes the name, so spaces or ampersands cannot split the query. For
        // example, "A & B" becomes "A%20%26%20B".
        append(Uri.encode(appName))
        append("&platform=android")
    }

    // The source is remembered, so it persists across recompositions instead of being recreated on
    // each one.
    val interaction = remember { MutableInteractionSource() }

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(bodySpacing)
            .clickable(interactionSource = interaction, indication = null) { openUrl(context, url) }
    ) {
        Text(
            text = stringResource(R.string.list_string_resource_4),
            color = ChatColors.getSubtleText(),
            fontSize = 12.sp
        )
        Spacer(Modifier.width(4.dp))
        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.ic_list_dialog_card),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = "Example Chat",
            color = ChatColors.getSubtleText(),
            fontSize = 12.sp
        )
    }
}

/**
 * When enabled is false, the row still reacts to taps with a ripple, but invokeIfEnabled skips
 * onClick.
 */
@Composable
internal fun ClickableCard(
    backgroundColor: Color,
    bottomPadding: Dp,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Recomputed only when backgroundColor changes.
    val contentColor = remember(backgroundColor) { ChatColors.getTextOnAccent(backgroundColor) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = bottomPadding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerSpacing)
                .shadow(
                    elevation = 6.dp,
                    shape = CircleShape,
                    clip = false,
                    ambientColor = ChatColors.getSoftTint(),
                    spotColor = ChatColors.getBorderTint()
                )
                .clip(CircleShape)
                .background(backgroundColor)
                .clickable(role = Role.Button) { invokeIfEnabled(enabled, onClick) }
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_list_dialog_arrow),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = contentColor
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.list_string_resource_3),
                color = contentColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Runs onClick only while enabled is true.
 */
private fun invokeIfEnabled(enabled: Boolean, onClick: () -> Unit) {
    if (enabled) {
        onClick()
    }
}

/** Error view for the given [errorType] with a retry button. */
@Composable
internal fun ErrorContent(errorType: NetworkErrorType, darkTheme: Boolean, onRetry: () -> Unit) {
    // The when is exhaustive over NetworkErrorType, so adding a constant requires a new title/message
    // pair here.
    val (title, message) = when (errorType) {
        NetworkErrorType.NO_INTERNET -> stringResource(R.string.chat_error_no_internet_title) to stringResource(R.string.chat_error_no_internet_message)
        NetworkErrorType.AIRPLANE_MODE -> stringResource(R.string.chat_error_airplane_mode_title) to stringResource(R.string.chat_error_airplane_mode_message)
        NetworkErrorType.GENERIC -> stringResource(R.string.chat_error_something_went_wrong_title) to stringResource(R.string.chat_error_something_went_wrong_message)
    }

    // The resolved title and message go to ErrorState together with the retry label and callback.
    ErrorState(title, message, stringResource(R.string.chat_error_retry), darkTheme, onRetry)
}

/**
 * If no activity handles the view intent, startActivity throws ActivityNotFoundException, and
 * nothing here catches it.
 */
private fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Draws a gradient shadow above the rounded top corners, outside of the shape. */
private fun Modifier.backgroundColor(
    cornerRadius: Dp,
    shadowHeight: Dp = 40.dp,
    color: Color = ChatColors.getFaintTint()
): Modifier = drawBehind { drawGradient(shadowHeight, cornerRadius, color, this) }

/**
 * The path covers the whole bounds with rounded top corners. Clipping with Difference leaves only
 * pixels outside that shape paintable. The rectangle starts shadowHeight above the top and extends
 * cornerRadius below it, so it also reaches into the corner notches. The gradient runs from
 * transparent at the top to the full colour at y = 0. Below y = 0 the default clamp keeps the full
 * colour. For example, with 40dp and 30dp at density 2, the rectangle spans y = -80 to 60 px, and
 * the part from 0 to 60 shows only in the notches.
 */
private fun drawGradient(shadowHeight: Dp, cornerRadius: Dp, color: Color, drawScope: DrawScope) {
    with(drawScope) {
        val shadowHeightPx = shadowHeight.toPx()
        val cornerRadiusPx = cornerRadius.toPx()
        val path = Path()
        path.addRoundRect(
            RoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                topLeftCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                topRightCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
            )
        )
        clipPath(path, ClipOp.Difference) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, color),
                    startY = -shadowHeightPx,
                    endY = 0f
                ),
                topLeft = Offset(0f, -shadowHeightPx),
                size = Size(size.width, shadowHeightPx + cornerRadiusPx)
            )
        }
    }
}
