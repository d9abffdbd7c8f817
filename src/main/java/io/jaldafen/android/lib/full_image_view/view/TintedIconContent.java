package io.jaldafen.android.lib.full_image_view.view;

import androidx.compose.material3.f1_2;
import androidx.compose.runtime.s_2;
import androidx.datastore.preferences.protobuf.K0_2;

import io.jaldafen.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws the failure preview icon; any other value draws the success one, both with the
 * same tint.
 */
public final class TintedIconContent implements Function2 {
    public final int variant;
    public final long tint;

    /** Icon tinted with the supplied color. */
    public TintedIconContent(long tint, int variant) {
        // The constructor takes tint before variant, the reverse of the field order.
        this.variant = variant;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object version) {
        switch (variant) {
            case 0: {

                androidx.compose.runtime.m_2 $composer = (androidx.compose.runtime.m_2) obj;
                // Same early-return test as FullImageContent: the low two bits of version equal 2
                // and z() returns true.
                if ((((Number) version).intValue() & 3) == 2) {
                    s_2 composerImpl = ((s_2) $composer);
                    if (composerImpl.z()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                f1_2.a(K0_2.C(R.drawable.cq_ic_file_preview_fail, $composer, 0), null, null, tint, $composer, 48, 4);
                return Unit.INSTANCE;
            }
            // Any non-zero variant lands here, not just 1.
            default: {

                androidx.compose.runtime.m_2 $composer = (androidx.compose.runtime.m_2) obj;
                if ((((Number) version).intValue() & 3) == 2) {
                    s_2 composerImpl = ((s_2) $composer);
                    if (composerImpl.z()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                f1_2.a(K0_2.C(R.drawable.cq_ic_file_preview_success, $composer, 0), null, null, tint, $composer, 48, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
