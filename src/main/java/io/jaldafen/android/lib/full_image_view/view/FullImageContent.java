package io.jaldafen.android.lib.full_image_view.view;

import androidx.compose.material3.f1_2;
import androidx.compose.runtime.s_2;
import androidx.datastore.preferences.protobuf.K0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullImageContent implements Function2 {
    public static final FullImageContent INSTANCE = new FullImageContent();

    /** Icon drawn with a fixed color; skipped when the composer allows it. */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        // Only the low two bits of the second argument are tested; a value of 2 there, such as 6,
        // allows the early return.
        if ((((Number) obj2).intValue() & 3) == 2) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.z()) {
                composerImpl.P();
                return Unit.INSTANCE;
            }
        }
        // Unlike TintedIconContent, no color is passed in; the same arguments are used on every
        // call.
        f1_2.a(K0_2.C(2131231128, composer, 0), null, null, androidx.compose.ui.graphics.p_2.d, composer, 3120, 4);
        return Unit.INSTANCE;
    }
}
