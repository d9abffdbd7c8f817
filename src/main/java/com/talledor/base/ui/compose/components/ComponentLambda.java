/*
 * Replays a ChoiceChipsKt.ChoiceChipRow call from stored arguments: the selected index, modifier,
 * horizontal padding, item spacing, content lambda and changed mask. On invoke it takes the
 * Composer from the first argument and requires the second to be an Integer. It then calls
 * ChoiceChipRow with those values and the mask with bit 0 set.
 */
package com.talledor.base.ui.compose.components;

import markers.ComposeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
    /**
     * No range check happens here, so a negative or too-large index reaches ChoiceChipRow
     * unchanged.
     */
    public final int $selectedIndex;
    public final androidx.compose.ui.Modifier $modifier;
    public final float $horizontalPadding;
    public final float $itemSpacing;
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    public final int $$changed;

    public ComponentLambda(final int selectedIndex, final androidx.compose.ui.Modifier modifier, final float horizontalPadding, final float itemSpacing, final androidx.compose.runtime.internal.ComposableLambda content, final int changed) {
        ComposeMarker marker = ComposeMarker.INSTANCE;
        this.$selectedIndex = selectedIndex;
        this.$modifier = modifier;
        this.$horizontalPadding = horizontalPadding;
        this.$itemSpacing = itemSpacing;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ComposeMarker marker = ComposeMarker.INSTANCE;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // For example, with a stored mask of 4, ChoiceChipRow receives updateChangedFlags(5).
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        ChoiceChipsKt.ChoiceChipRow(this.$selectedIndex, this.$modifier, this.$horizontalPadding, this.$itemSpacing, this.$content, composer, changed);
        return Unit.INSTANCE;
    }
}
