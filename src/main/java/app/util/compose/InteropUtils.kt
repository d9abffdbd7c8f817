@file:JvmName("InteropUtils")

package app.util.compose

import ad.ComposeAddressData
import ad.ZenreRixData
import ad.ZenreRixSettings
import ad.StringQuad
import android.text.InputType
import android.text.method.DigitsKeyListener
import androidx.compose.animation.i0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.r2_2
import androidx.compose.runtime.B_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.graphics.P_2
import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.node.ComposeUiNode
import app.dto.ZenreRixAdvertisingInfoDto
import app.dto.ZenreRixRequest
import app.dto.ComposeSameDayOrderRequest
import checks.InlineChecks
import com.talledor.base.ui.compose.components.ActionLambda
import com.talledor.base.ui.compose.components.ButtonKt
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
import support.InlineHelpers
import theme.AppTheme
import toolbar.Toolbars
import typography.BodyStyles
import typography.HeadlineStyles
import ui.inputmask.MaskedTextWatcher
import phone.PhoneInputListener
import com.redmadrobot.inputmask.MaskedTextChangedListener

fun ratingBottomSheet(
    option: Option,
    onOptionClicked: (Option) -> Unit,
    composer: m_2,
    changed: Int
) {
    val composer2 = composer as s_2
    composer2.X(-679384717)
    var flags: Int
    // Bits 6 carry the caller's state for option. When they are unset the value is compared here:
    // 4 means changed and 2 means unchanged.
    if ((changed and 6) == 0) {
        flags = (if (composer2.g(option)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((changed and 48) == 0) {
        flags = flags or if (composer2.i(onOptionClicked)) 32 else 16
    }
    // The body is skipped only when both arguments report unchanged, 18 = 16 | 2. Otherwise P()
    // keeps the previous output.
    if (composer2.M(flags and 1, (flags and 19) != 18)) {
        // The click lambda is rebuilt when either argument changed. Otherwise the remembered
        // instance is reused, so the button keeps the same callback object.
        val invalid = ((flags and 112) == 32) or ((flags and 14) == 4)
        var onClick: Any? = composer2.J()
        if (invalid || onClick == androidx.compose.runtime.l_2.a) {
            onClick = io.jaldafen.android.presentation.mvp.bottom_sheets.c_2(16, onOptionClicked, option)
            composer2.g0(onClick)
        }
        androidx.compose.material.f_2.k(
            onClick as Function0<*>,
            null,
            false,
            RoundedShapes.of(8),
            0L,
            0L,
            null,
            0.0f,
            null,
            androidx.compose.runtime.internal.f_2.e(-1932848134, ComposableContent(option, 1), composer2),
            composer2,
            805306368,
            502
        )
    } else {
        composer2.P()
    }
    val scope = composer2.s()
    if (scope != null) {
        // Stores a restart lambda with the same arguments so this call can run again on its own.
        scope.d = B_2(option, changed, 4, onOptionClicked)
    }
}

fun rateOrderScreen(
    model: RateOrderModel,
    onBackClicked: () -> Unit,
    onRatingChanged: (Int) -> Unit,
    onOptionClicked: (Option) -> Unit,
    onCommentChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    composer: m_2,
    changed: Int
) {
    val composer2 = composer as s_2
    composer2.X(-1463568700)
    // Each of the six parameters takes its own pair of bits: 4/2, 32/16, 256/128, 2048/1024,
    // 16384/8192 and 131072/65536, where the higher bit means changed.
    val flags = changed or (if (composer2.i(model)) 4 else 2) or (if (composer2.i(onBackClicked)) 32 else 16) or
            (if (composer2.i(onRatingChanged)) 256 else 128) or (if (composer2.i(onOptionClicked)) 2048 else 1024) or
            (if (composer2.i(onCommentChanged)) 16384 else 8192) or (if (composer2.i(onSubmitClicked)) 131072 else 65536)
    // 0x12493 is 74899, which is every "unchanged" bit plus bit 1. The body is skipped only when
    // all six parameters are unchanged, 74898.
    if (composer2.M(flags and 1, (0x12493 and flags) != 74898)) {
        val columnArrangement = androidx.compose.foundation.layout.k_2.c
        val startAlignment = androidx.compose.ui.d_2.m
        val rootPolicy = androidx.compose.foundation.layout.u_2.a(columnArrangement, startAlignment, composer2, 0)
        val rootHash = composer2.S.hashCode()
        val rootLocals = composer2.m()
        val emptyModifier = androidx.compose.ui.p_2.a
        val rootModifier = androidx.compose.ui.a.c(composer2, emptyModifier)
        val node = ComposeUiNode.g0
        val rootFactory = node.a()
        composer2.Z()
        if (composer2.R) {
            composer2.l(rootFactory)
        } else {
            composer2.j0()
        }
        val rootSetHash = i0_2.t(node, composer2, rootPolicy, composer2, rootLocals)
        if (composer2.R || composer2.J() != rootHash) {
            InlineHelpers.applyCompositeHash(rootHash, composer2, rootHash, rootSetHash)
        }
        androidx.compose.runtime.c_2.I(composer2, rootModifier, node.d())
        // Shifting left by 9 moves onBackClicked's 32/16 bits (mask 0x70) to 0xe000 for topBar.
        Toolbars.topBar(null, model.toolbarTitle, null, onBackClicked, composer2, ((flags shl 9) and 0xe000) or AppTheme.stableFlags)

        // Padded content column
        val padding = 16f
        val paddedModifier = androidx.compose.foundation.layout.b.t(emptyModifier, padding)
        val contentPolicy = androidx.compose.foundation.layout.u_2.a(
            androidx.compose.foundation.layout.k_2.g(padding), startAlignment, composer2, 6
        )
        val contentHash = composer2.S.hashCode()
        val contentLocals = composer2.m()
        val contentModifier = androidx.compose.ui.a.c(composer2, paddedModifier)
        val contentFactory = node.a()
        composer2.Z()
        if (composer2.R) {
            composer2.l(contentFactory)
        } else {
            composer2.j0()
        }
        val contentSetHash = i0_2.t(node, composer2, contentPolicy, composer2, contentLocals)
        if (composer2.R || composer2.J() != contentHash) {
            InlineHelpers.applyCompositeHash(contentHash, composer2, contentHash, contentSetHash)
        }
        androidx.compose.runtime.c_2.I(composer2, contentModifier, node.d())

        // Title row
        val rowPolicy = B0_2.a(androidx.compose.foundation.layout.k_2.a, androidx.compose.ui.d_2.j, composer2, 0)
        val rowHash = composer2.S.hashCode()
        val rowLocals = composer2.m()
        val rowModifier = androidx.compose.ui.a.c(composer2, emptyModifier)
        val rowFactory = node.a()
        composer2.Z()
        if (composer2.R) {
            composer2.l(rowFactory)
        } else {
            composer2.j0()
        }
        val rowSetHash = i0_2.u(node, composer2, rowPolicy, composer2, rowLocals)
        if (composer2.R || composer2.J() != rowHash) {
            InlineHelpers.applyCompositeHash(rowHash, composer2, rowHash, rowSetHash)
        }
        androidx.compose.runtime.c_2.I(composer2, rowModifier, node.d())
        val title = model.title
        val typography = AppTheme.typography
        r2_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.ui.text.P_2.a(
                (typography.headline as HeadlineStyles).bold,
                AppTheme.colors(composer2).textPrimary,
                0L,
                null,
                null,
                0L,
                0L,
                null,
                null,
                16777214
            ),
            composer2, 0, 0, 65534
        )
        if (!(1.0f > 0.0)) {
            InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        androidx.compose.foundation.layout.b.e(composer2, LayoutWeightElement(1.0f, true))
        r2_2.b(
            model.subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (typography.body as BodyStyles).regular,
            composer2, 0, 0, 65534
        )
        composer2.q(true)
        // Only onRatingChanged's 256/128 bits are forwarded, in the 0x380 slot. rating is compared
        // inside ratingStars.
        ratingStars(model.rating, onRatingChanged, composer2, flags and 0x380)

        // Options column
        val optionsPolicy = androidx.compose.foundation.layout.u_2.a(columnArrangement, startAlignment, composer2, 0)
        val optionsHash = composer2.S.hashCode()
        val optionsLocals = composer2.m()
        val optionsModifier = androidx.compose.ui.a.c(composer2, emptyModifier)
        val optionsFactory = node.a()
        composer2.Z()
        if (composer2.R) {
            composer2.l(optionsFactory)
        } else {
            composer2.j0()
        }
        val optionsSetHash = i0_2.t(node, composer2, optionsPolicy, composer2, optionsLocals)
        if (composer2.R || composer2.J() != optionsHash) {
            InlineHelpers.applyCompositeHash(optionsHash, composer2, optionsHash, optionsSetHash)
        }
        com.google.android.gms.internal.clearcut.a.s(node, composer2, optionsModifier, 1516030237)
        for (option in model.options as List<Option>) {
            // Shifting right by 6 moves onOptionClicked's 2048/1024 bits to 32/16 for
            // ratingBottomSheet.
            ratingBottomSheet(option, onOptionClicked, composer2, (flags shr 6) and 0x70)
        }
        composer2.q(false)
        composer2.q(true)

        val fill = H0_2.a
        val comment = model.comment
        val commentHint = model.commentHint
        val themeFlags = AppTheme.stableFlags or 0xc00
        TextFieldComponents.textField(
            comment, onCommentChanged, fill, null, false, null, commentHint, null, null, null, 0, null, null, null,
            composer2, themeFlags or ((flags shr 6) and 0x380), 0, 524152
        )
        ButtonKt.button(
            model.submitText, onSubmitClicked, fill, null, null, null, null, false, null, 0.0f, null, null, null,
            composer2, themeFlags or ((flags shr 9) and 0x380), 8184
        )
        composer2.q(true)
        composer2.q(true)
    } else {
        composer2.P()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = RateOrderContent(
            model,
            onBackClicked,
            onRatingChanged,
            onOptionClicked,
            onCommentChanged,
            onSubmitClicked,
            changed
        )
    }
}

fun ratingStars(rating: Int, onRatingChanged: (Int) -> Unit, composer: m_2, changed: Int) {
    val composer2 = composer as s_2
    composer2.X(-47106890)
    // The star count 5 is a constant but takes a parameter slot (32/16), and onRatingChanged takes
    // 256/128.
    val flags = (if (composer2.e(rating)) 4 else 2) or changed or (if (composer2.e(5)) 32 else 16) or
            (if (composer2.i(onRatingChanged)) 256 else 128)
    // 0x93 is 147. The body is skipped only when all three slots report unchanged, 146 = 128 + 16
    // + 2.
    if (composer2.M(flags and 1, (flags and 0x93) != 146)) {
        val fill = H0_2.a
        val rowPolicy = B0_2.a(androidx.compose.foundation.layout.k_2.e, androidx.compose.ui.d_2.j, composer2, 6)
        val rowHash = composer2.S.hashCode()
        val rowLocals = composer2.m()
        val rowModifier = androidx.compose.ui.a.c(composer2, fill)
        val node = ComposeUiNode.g0
        val rowFactory = node.a()
        composer2.Z()
        if (composer2.R) {
            composer2.l(rowFactory)
        } else {
            composer2.j0()
        }
        val rowSetHash = i0_2.u(node, composer2, rowPolicy, composer2, rowLocals)
        if (composer2.R || composer2.J() != rowHash) {
            InlineHelpers.applyCompositeHash(rowHash, composer2, rowHash, rowSetHash)
        }
        com.google.android.gms.internal.clearcut.a.s(node, composer2, rowModifier, 155469533)
        for (star in 0 until 5) {
            // Each star keeps its own remembered lambda, rebuilt when onRatingChanged or that
            // star's index changed.
            val invalid = ((flags and 0x380) == 256) or composer2.e(star)
            var onClick: Any? = composer2.J()
            if (invalid || onClick == androidx.compose.runtime.l_2.a) {
                // The lambda captures the star index 0..4, and that index is what onRatingChanged
                // receives.
                onClick = io.jaldafen.android.presentation.chat.g_2(star, 1, onRatingChanged)
                composer2.g0(onClick)
            }
            androidx.compose.material.f_2.k(
                onClick as Function0<*>,
                null,
                false,
                RoundedShapes.of(32),
                0L,
                0L,
                null,
                0.0f,
                null,
                androidx.compose.runtime.internal.f_2.e(-1998080875, RatingStarsIcon(star, rating), composer2),
                composer2,
                805306368,
                502
            )
        }
        composer2.q(false)
        composer2.q(true)
    } else {
        composer2.P()
    }
    val scope = composer2.s()
    if (scope != null) {
        scope.d = ActionLambda(rating, changed, onRatingChanged)
    }
}
