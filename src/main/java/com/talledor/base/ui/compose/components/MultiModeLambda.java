/*
 * One callback class serves three composable calls, picked by the mode each constructor sets: mode
 * 0 calls IconButtonKt.IconButton, mode 1 calls LabeledButtonKt.LabeledButton, and mode 2 calls
 * M_2.g. The modifier, enabled flag, click action and both masks are shared by all modes.
 * $firstCapture and $secondCapture are untyped slots whose meaning depends on the mode. Each
 * constructor pairs its mode with the capture types that branch of invoke casts to.
 */
package com.talledor.base.ui.compose.components;

import iconbutton.IconButtonKt;
import labeledbutton.LabeledButtonKt;
import markers.ComposeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiModeLambda implements Function2 {
    /**
     * Fixed per constructor as 0, 1 or 2. It alone decides which branch of invoke runs and how the
     * two capture slots are cast.
     */
    public final int $mode;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final Function0 $onClick;
    /**
     * Holds the interaction source in mode 0, the label text in mode 1 and the chat item in mode
     * 2.
     */
    public final Object $firstCapture;
    /**
     * Holds the IconTint in mode 0, the content lambda in mode 1 and the layout value in mode 2.
     */
    public final Object $secondCapture;
    public final int $$changed;
    public final int $$default;

    /**
     * Mode 1 constructor: text goes to the first slot and content to the second. LabeledButton
     * later receives them as its fourth and fifth arguments.
     */
    public MultiModeLambda(final androidx.compose.ui.Modifier modifier, final boolean enabled, final Function0 onClick, final String text, final androidx.compose.runtime.internal.ComposableLambda content, final int changed, final int defaults) {
        this.$mode = 1;
        ComposeMarker marker = ComposeMarker.INSTANCE;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$firstCapture = text;
        this.$secondCapture = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Fields are read into locals before the switch. The masks reach each call unchanged,
        // except that modes 0 and 1 set bit 0 of the changed mask.
        final int mode = this.$mode;
        final int changed = this.$$changed;
        final Object second = this.$secondCapture;
        final Object first = this.$firstCapture;
        switch (mode) {
            case 0: {
                ComposeMarker marker = ComposeMarker.INSTANCE;
                final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) first;
                final IconTint tint = (IconTint) second;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                // For example, a stored mask of 6 goes to updateChangedFlags as 7.
                final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                IconButtonKt.IconButton(this.$onClick, this.$modifier, this.$enabled, interactionSource, tint, composer, flags, this.$$default);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeMarker marker = ComposeMarker.INSTANCE;
                final String text = (String) first;
                final androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) second;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                LabeledButtonKt.LabeledButton(this.$modifier, this.$enabled, this.$onClick, text, content, composer, flags, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                // This branch works differently from the other two. It passes the stored changed
                // and defaults masks as they are, together with the incoming int, to M_2.g, and it
                // returns that call's result instead of Unit.
                final io.jaldafen.android.presentation.chat.e_2.b chatItem = (io.jaldafen.android.presentation.chat.e_2.b) first;
                final androidx.compose.ui.layout.s_2 layout = (androidx.compose.ui.layout.s_2) second;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                // Auto-unboxing throws NullPointerException if the second argument is null.
                final int intValue = (Integer) o2;
                return io.jaldafen.android.presentation.chat.M_2.g(chatItem, this.$modifier, layout, this.$enabled, this.$onClick, this.$$changed, this.$$default, composer,
                        intValue);
            }
        }
    }

    /**
     * Mode 2 constructor: the chat item goes to the first slot and the layout to the second. M_2.g
     * receives them as its first and third arguments.
     */
    public MultiModeLambda(final io.jaldafen.android.presentation.chat.e_2.b chatItem, final androidx.compose.ui.Modifier modifier,
            final androidx.compose.ui.layout.s_2 layout, final boolean enabled, final Function0 onClick, final int changed, final int defaults) {
        this.$mode = 2;
        this.$firstCapture = chatItem;
        this.$modifier = modifier;
        this.$secondCapture = layout;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Mode 0 constructor: the interaction source goes to the first slot and the tint to the
     * second. IconButton receives them after onClick, modifier and enabled.
     */
    public MultiModeLambda(final Function0 onClick, final androidx.compose.ui.Modifier modifier, final boolean enabled, final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            final IconTint tint, final int changed, final int defaults) {
        this.$mode = 0;
        ComposeMarker marker = ComposeMarker.INSTANCE;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$firstCapture = interactionSource;
        this.$secondCapture = tint;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
