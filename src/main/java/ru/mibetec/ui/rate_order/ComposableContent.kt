package ru.mibetec.ui.rate_order

import androidx.compose.animation.i0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.R0_2
import androidx.compose.material.r2_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.o0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.datastore.preferences.protobuf.K0_2
import app.util.compose.rateOrderScreen
import typography.BodyStyles
import theme.AppTheme

/**
 * kind picks the body: 0 draws the whole rate-order screen for a RateOrderFragment receiver, and
 * any other value draws one Option row.
 */
class ComposableContent(val receiver: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = receiver as RateOrderFragment
                val flags = p2 as Int
                val composer = p1 as androidx.compose.runtime.s_2
                if (composer.M(flags and 1, (flags and 3) != 2)) {
                    // The cast assumes the view model's state flow only ever holds RateOrderModel
                    // values. The screen is redrawn from whatever model this read returns.
                    val model = androidx.compose.runtime.c_2.m(fragment.viewModel.stateFlow(), composer).value as RateOrderModel
                    // Each callback is remembered and only recreated when the fragment instance changes
                    val empty: Z_2 = androidx.compose.runtime.l_2.a
                    val backChanged = composer.i(fragment)
                    var onBackClick = composer.J()
                    if (backChanged || onBackClick === empty) {
                        onBackClick = FragmentAction(fragment, 1)
                        composer.g0(onBackClick)
                    }
                    // The same fragment check is repeated for each callback, so all five handlers
                    // are rebuilt together when the fragment instance changes.
                    val ratingChanged = composer.i(fragment)
                    var onRatingChange = composer.J()
                    if (ratingChanged || onRatingChange === empty) {
                        // Kind 0 of ActionHandler receives the star value as an Int and writes it
                        // to selectedOrderRating.
                        onRatingChange = ActionHandler(fragment, 0)
                        composer.g0(onRatingChange)
                    }
                    val optionChanged = composer.i(fragment)
                    var onOptionClick = composer.J()
                    if (optionChanged || onOptionClick === empty) {
                        // Kind 1 of ActionHandler toggles the tapped option's id in the selected
                        // set.
                        onOptionClick = ActionHandler(fragment, 1)
                        composer.g0(onOptionClick)
                    }
                    val commentChanged = composer.i(fragment)
                    var onCommentChange = composer.J()
                    if (commentChanged || onCommentChange === empty) {
                        // Any other ActionHandler kind stores the comment text as typed.
                        onCommentChange = ActionHandler(fragment, 2)
                        composer.g0(onCommentChange)
                    }
                    val continueChanged = composer.i(fragment)
                    var onContinueClick = composer.J()
                    if (continueChanged || onContinueClick === empty) {
                        onContinueClick = FragmentAction(fragment, 0)
                        composer.g0(onContinueClick)
                    }
                    // These casts hold only while ActionHandler kinds 0, 1 and 2 take an Int, an
                    // Option and a String, as passed here.
                    rateOrderScreen(
                        model,
                        onBackClick as () -> Unit,
                        onRatingChange as (Int) -> Unit,
                        onOptionClick as (Option) -> Unit,
                        onCommentChange as (String) -> Unit,
                        onContinueClick as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.P()
                }
            }
            else -> {
                // Here the receiver is a single Option, so one instance of this class is needed
                // per row.
                val option = receiver as Option
                val flags = p2 as Int
                val composer = p1 as androidx.compose.runtime.s_2
                if (composer.M(flags and 1, (flags and 3) != 2)) {
                    // Row with the option text and a check mark when the option is selected
                    val fill: FillElement = H0_2.a
                    // The same 8 value pads the row and is passed again before the check icon, so
                    // both gaps stay equal.
                    val padding = 8f
                    val modifier = androidx.compose.foundation.layout.b.t(fill, padding)
                    val alignment = androidx.compose.ui.d_2.k
                    val measurePolicy: C0_2 = B0_2.a(androidx.compose.foundation.layout.k_2.a, alignment, composer, 48)
                    val hashCode = composer.S.hashCode()
                    val locals: o0_2 = composer.m()
                    val materialized = androidx.compose.ui.a.c(composer, modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor: Function0<ComposeUiNode> = companion.a()
                    composer.Z()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.j0()
                    }
                    val setHash = i0_2.u(companion, composer, measurePolicy, composer, locals)
                    if (composer.R || composer.J() != hashCode) {
                        A0.a.B(hashCode, composer, hashCode, setHash)
                    }
                    androidx.compose.runtime.c_2.I(composer, materialized, companion.d())
                    val text = option.text
                    if (!(1.0f > 0.0)) {
                        j0.a.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill lets the text take the width left over by the unweighted
                    // check icon. The icon therefore stays at the row's end however long the text
                    // is.
                    val weight = LayoutWeightElement(1.0f, true)
                    r2_2.b(
                        text, weight, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (AppTheme.typography.body as BodyStyles).regular, composer, 0, 0, 65532
                    )
                    // Only selected options get the check icon; unselected rows show text alone.
                    if (option.selected) {
                        composer.V(-1240931571)
                        androidx.compose.foundation.layout.b.e(composer, H0_2.q(androidx.compose.ui.p_2.a, padding))
                        R0_2.a(K0_2.C(R.drawable.ic_check, composer, 0), null, null, AppTheme.colors(composer).primary, composer, 48, 4)
                    } else {
                        composer.V(-1245208796)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.P()
                }
            }
        }
        return Unit
    }
}
