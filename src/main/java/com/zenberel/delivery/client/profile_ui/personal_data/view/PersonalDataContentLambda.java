/*
 * Captures a phone number visual transformation, a String value with its change callback, a label,
 * modifier, enabled flag, styling, line limit, interaction source, shape, colors and a changed
 * flags word. Each invoke() hands all of them, in constructor order, to c_2.b together with the
 * composer it receives, so the same call can be repeated with identical inputs.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.foundation.text.B_2;
import androidx.compose.material.h2;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.graphics.Q_2;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.P_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import markers.ComposeMarker;

/* Restart lambda: calls the composable again with the captured arguments. */
public final class PersonalDataContentLambda implements Function2 {
    public final PhoneNumberVisualTransformation visualTransformation;
    /**
     * A plain String, unlike the input lambda, which stores a y_2 for the value.
     */
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final s_2 modifier;
    public final boolean enabled;
    public final P_2 textStyle;
    public final B_2 textOptions;
    public final int lineLimit;
    public final m_2 interactionSource;
    public final Q_2 shape;
    public final h2 colors;
    /**
     * Stored raw; invoke() never passes this value as is, only after ORing in 1 and going through
     * c_2.N.
     */
    public final int changed;

    public PersonalDataContentLambda(PhoneNumberVisualTransformation visualTransformation, String value, Function1 onValueChange, String label, s_2 modifier, boolean enabled, P_2 textStyle, B_2 textOptions, int lineLimit, m_2 interactionSource, Q_2 shape, h2 colors, int changed) {
        ComposeMarker unused = ComposeMarker.INSTANCE;
        this.visualTransformation = visualTransformation;
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.textOptions = textOptions;
        this.lineLimit = lineLimit;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeMarker unused = ComposeMarker.INSTANCE;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Number) obj2).intValue();
        // ORing with 1 forces the lowest bit on whatever was stored, e.g. a stored 6 becomes 7
        // before c_2.N sees it, and a stored 7 stays 7.
        int updatedChangedFlags = c_2.N(this.changed | 1);
        // The twelve captured arguments go out in field order, followed by the composer and the
        // derived flags.
        org.osmdroid.tileprovider.modules.c_2.b(this.visualTransformation, this.value, this.onValueChange, this.label, this.modifier, this.enabled, this.textStyle, this.textOptions, this.lineLimit, this.interactionSource, this.shape, this.colors, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
