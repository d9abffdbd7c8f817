/*
 * Renders a rate-order screen with Compose: a top bar, a title and price row, a row of five rating
 * stars, one clickable surface per option, a comment field and a submit button. The three
 * functions take the composer and a change bitmask explicitly, nest inside one another, and pass
 * each other slices of that mask. Each one opens a restart group, works out which parameters
 * changed, and either emits its content or skips to the group end. It then registers itself with
 * the returned scope so that it can be rerun alone.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
@file:JvmName("InteropUtils")

package app.util.compose

import ad.ComposeAddressData
import ad.ZenreRixData
import ad.ZenreRixSettings
import ad.StringQuad
import android.text.InputType
import android.text.method.DigitsKeyListener
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.dto.ZenreRixAdvertisingInfoDto
import app.dto.ZenreRixRequest
import app.dto.ComposeSameDayOrderRequest
import com.talledor.base.ui.compose.components.ActionLambda
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.TextFieldComponents
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText
import mapper.PointRequestMapper
import org.joda.time.DateTimeZone
import phone.PhoneFormat
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.ui.rate_order.ComposableContent
import ru.mibetec.ui.rate_order.Option
import ru.mibetec.ui.rate_order.RateOrderContent
import ru.mibetec.ui.rate_order.RateOrderModel
import ru.mibetec.ui.rate_order.RatingStarsIcon
import shapes.RoundedShapes
import theme.AppTheme
import toolbar.AppTopBar
import typography.BodyStyles
import typography.HeadlineStyles
import ui.inputmask.MaskedTextWatcher
import phone.PhoneInputListener
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Draws one option as a rounded clickable surface whose click handler is remembered across
 * recompositions and rebuilt only when the option or the callback changes.
 */
fun ratingBottomSheet(
    option: Option,
    onOptionClicked: (Option) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-679384717)
    var flags: Int
    // Bits 1–3 hold the option's status. If the caller left them zero, the composer is asked: 4
    // means changed and 2 means the same.
    if ((changed and 6) == 0) {
        flags = (if (composer.changed(option)) 4 else 2) or changed
    } else {
        flags = changed
    }
    // Bits 4–6 hold the callback's status in the same way, as 32 or 16.
    if ((changed and 48) == 0) {
        flags = flags or if (composer.changedInstance(onOptionClicked)) 32 else 16
    }
    // With no force bit, the mask 19 equals 18 only when both parameters report "same", and then
    // the body is skipped. For example, changed=0 with an unchanged option and a new callback
    // gives flags=34, so 34 and 19 is 2 and the body runs.
    if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
        // With flags=34, 34 and 112 is 32, so the handler is invalid and gets rebuilt.
        val invalid = ((flags and 112) == 32) or ((flags and 14) == 4)
        var onClick: Any? = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing remembered yet, so the first composition always
        // builds the handler.
        if (invalid || onClick == androidx.compose.runtime.Composer.Empty) {
            onClick = io.jaldafen.android.presentation.mvp.bottom_sheets.DispatchRunnable(16, onOptionClicked, option)
            composer.updateRememberedValue(onClick)
        }
        (@Composable { Surface(
            onClick as () -> Unit,
            Modifier,
            true,
            RoundedShapes.of(8),
            content = ComposableContent(option, 1) as @Composable () -> Unit
        ) } as (Composer, Int) -> Unit)(composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    // A null scope means nothing read here can trigger a rerun, so no restart lambda is
    // registered.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The rerun passes bit 0 set, which reaches shouldExecute as its second argument.
        scope.updateScope { c, _ -> ratingBottomSheet(option, onOptionClicked, c, changed or 1) }
    }
}

fun rateOrderScreen(
    model: RateOrderModel,
    onBackClicked: () -> Unit,
    onRatingChanged: (Int) -> Unit,
    onOptionClicked: (Option) -> Unit,
    onCommentChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1463568700)
    // Every one of the six parameters is checked against the composer whatever the caller passed.
    // Their status pairs sit at bits 1–2, 4–5, 7–8, 10–11, 13–14 and 16–17.
    val flags = changed or (if (composer.changedInstance(model)) 4 else 2) or (if (composer.changedInstance(onBackClicked)) 32 else 16) or
            (if (composer.changedInstance(onRatingChanged)) 256 else 128) or (if (composer.changedInstance(onOptionClicked)) 2048 else 1024) or
            (if (composer.changedInstance(onCommentChanged)) 16384 else 8192) or (if (composer.changedInstance(onSubmitClicked)) 131072 else 65536)
    // 0x12492 is the sum of the six "same" bits (2+16+128+1024+8192+65536), so the screen is
    // skipped only when every parameter is unchanged and bit 0 is clear.
    if (composer.shouldExecute((0x12493 and flags) != 74898, flags and 1)) {
        val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val startAlignment = androidx.compose.ui.Alignment.Start
        val emptyModifier = Modifier
        // The root column node is emitted through Column; the padded column, the title row and the
        // options column inside it likewise.
        (@Composable { Column(emptyModifier, columnArrangement, startAlignment) {
        AppTopBar(null, model.id, null, onBackClicked)

        // Padded content column
        val padding = 16f
        val paddedModifier = emptyModifier.padding(padding.dp)
        Column(paddedModifier, androidx.compose.foundation.layout.Arrangement.spacedBy(padding.dp), startAlignment) {

        // Title row
        Row(emptyModifier, androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top) {
        val title = model.title
        val typography = AppTheme.typography
        Text(
            title,
            style = (typography.headline as HeadlineStyles).bold.copy(
                Color(AppTheme.colors(composer).textPrimary.toULong())
            )
        )
        // The weighted spacer takes up the free width, which pushes the price to the end of the
        // row.
        Spacer(Modifier.weight(1.0f, true))
        Text(
            model.price,
            style = (typography.body as BodyStyles).regular
        )
        }
        // Masking with 0x380 keeps only onRatingChanged's status bits at 128/256. ratingStars
        // reads its callback at that same position.
        ratingStars(model.rating, onRatingChanged, composer, flags and 0x380)

        // Options column
        Column(emptyModifier, columnArrangement, startAlignment) {
        // The replace group gives the loop's children their own slot group, so a change in the
        // number of options does not shift the slots that follow.
        composer.startReplaceGroup(1516030237)
        for (option in model.options as List<Option>) {
            // Shifting right by 6 moves onOptionClicked's bits from 1024/2048 to 16/32, the
            // callback slot of ratingBottomSheet. For example, 2048 shr 6 is 32. The option bits
            // stay zero, so each option is checked inside.
            ratingBottomSheet(option, onOptionClicked, composer, (flags shr 6) and 0x70)
        }
        composer.endReplaceGroup()
        }

        val fill = Modifier.fillMaxWidth()
        val comment = model.comment
        val commentHint = model.hint
        val themeFlags = AppTheme.stableFlags or 0xc00
        // Shifting right by 6 moves onCommentChanged's bits from 8192/16384 to 128/256, and these
        // are combined with the theme flags.
        TextFieldComponents.OutlinedTextField(
            comment, onCommentChanged, fill, null, false, TextStyle.Default, commentHint, VisualTransformation.None, KeyboardOptions.Default, KeyboardActions(), 0, androidx.compose.foundation.interaction.MutableInteractionSource(), RectangleShape, TextFieldDefaults.outlinedTextFieldColors(),
            composer, themeFlags or ((flags shr 6) and 0x380), 0, 524152
        )
        AppTheme.Button(
            model.continueButtonText, onSubmitClicked, fill
        )
        }
        } } as (Composer, Int) -> Unit)(composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda receives the original changed value, not the computed flags.
        scope.updateScope(RateOrderContent(
            model,
            onBackClicked,
            onRatingChanged,
            onOptionClicked,
            onCommentChanged,
            onSubmitClicked,
            changed
        ) as (Composer, Int) -> Unit)
    }
}

/**
 * Draws five star surfaces in a centred row. Each star's icon is built from its index and the
 * current rating.
 */
fun ratingStars(rating: Int, onRatingChanged: (Int) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-47106890)
    // The fixed star count 5 is tracked as its own parameter in bits 4–6.
    val flags = (if (composer.changed(rating)) 4 else 2) or changed or (if (composer.changed(5)) 32 else 16) or
            (if (composer.changedInstance(onRatingChanged)) 256 else 128)
    // 0x92 is 2+16+128, so the stars are skipped only when the rating, the count and the callback
    // are all unchanged.
    if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
        val fill = Modifier.fillMaxWidth()
        // The row node is emitted through Row.
        (@Composable { Row(fill, androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.Top) {
        // This replace group keeps the five star surfaces in a group of their own, in the same way
        // as the options loop.
        composer.startReplaceGroup(155469533)
        for (star in 0 until 5) {
            // The lambda captures the star index 0..4; onRatingChanged receives the rating 1..5.
            val onClick = { onRatingChanged(star + 1) }
            Surface(
                onClick,
                Modifier,
                true,
                RoundedShapes.of(32),
                content = RatingStarsIcon(star, rating) as @Composable () -> Unit
            )
        }
        composer.endReplaceGroup()
        } } as (Composer, Int) -> Unit)(composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the rating, the callback and the original changed value.
        scope.updateScope(ActionLambda(rating, changed, onRatingChanged) as (Composer, Int) -> Unit)
    }
}
