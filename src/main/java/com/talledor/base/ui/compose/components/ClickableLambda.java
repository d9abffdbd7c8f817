/*
 * Captures the full argument list of a ChoiceChipsKt.ChoiceTextChip call, ten values plus its
 * changed mask, and replays that call with a Composer supplied at invoke time. The enabled flag,
 * click action, modifier, label, interaction source and five color values are fixed at
 * construction. The only per-call inputs are the Composer and an Integer that is checked but never
 * read.
 */
package com.talledor.base.ui.compose.components;

import markers.ComposeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $text;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    /**
     * The five color fields are long values passed through untouched, in this order: content,
     * disabled content, container, disabled container, border. Swapping two of them still
     * compiles, but it changes which color ChoiceTextChip receives for each role.
     */
    public final long $contentColor;
    public final long $disabledContentColor;
    public final long $containerColor;
    public final long $disabledContainerColor;
    public final long $borderColor;
    /**
     * The changed mask from the original call; invoke ORs in bit 0 before handing it on.
     */
    public final int $$changed;

    public ClickableLambda(final boolean enabled, final Function0 onClick, final androidx.compose.ui.Modifier modifier, final String text, final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, final long contentColor, final long disabledContentColor, final long containerColor, final long disabledContainerColor, final long borderColor, final int changed) {
        ComposeMarker marker = ComposeMarker.INSTANCE;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$text = text;
        this.$interactionSource = interactionSource;
        this.$contentColor = contentColor;
        this.$disabledContentColor = disabledContentColor;
        this.$containerColor = containerColor;
        this.$disabledContainerColor = disabledContainerColor;
        this.$borderColor = borderColor;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ComposeMarker marker = ComposeMarker.INSTANCE;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // For example, a stored mask of 0b110 becomes 0b111 before updateChangedFlags. A mask that
        // already has bit 0 set is unchanged by the OR.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        // The ten captured values go first, then the Composer, then the adjusted mask, matching
        // ChoiceTextChip's parameter order.
        ChoiceChipsKt.ChoiceTextChip(
            this.$enabled,
            this.$onClick,
            this.$modifier,
            this.$text,
            this.$interactionSource,
            this.$contentColor,
            this.$disabledContentColor,
            this.$containerColor,
            this.$disabledContainerColor,
            this.$borderColor,
            composer,
            changed);
        return Unit.INSTANCE;
    }
}
