// ActionLambda's modes that no caller in this app builds (0, 1); callers build only 2 (InteropUtils.ratingStars). Mode 0 reads a marker class and mode 1 a chat-SDK helper that no file holds.
// Moved here unchanged from ActionLambda.java; out of the build (README)
package com.talledor.base.ui.compose.components;

import androidx.datastore.preferences.protobuf.K0_2;

import io.jaldafen.android.presentation.chat.input.cqd;

import markers.ComposeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

abstract class ActionLambdaUncalled {
    public int $mode;
    public int $value;
    public Object $capture;

    public final Object uncalledModes(final Object o, final Object o2) {
        final int mode = this.$mode;
        final Object capture = this.$capture;
        final int value = this.$value;
        switch (mode) {
            case 0: {
                ComposeMarker marker = ComposeMarker.INSTANCE;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) capture;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                // Mode 0 treats $value as the changed mask and sets its low bit.
                K0_2.b(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 1:
                // Mode 1 forwards the second argument and returns cqd.J's result instead of Unit.
                return cqd.J((Function0) capture, value, (androidx.compose.runtime.Composer) o, (Integer) o2);
        }
        return null;
    }

    public ActionLambda(final androidx.compose.ui.Modifier capture, final int value) {
        this.$mode = 0;
        ComposeMarker marker = ComposeMarker.INSTANCE;
        this.$capture = capture;
        this.$value = value;
    }

    public ActionLambda(final Function0 capture, final int value) {
        this.$mode = 1;
        this.$capture = capture;
        this.$value = value;
    }
}
