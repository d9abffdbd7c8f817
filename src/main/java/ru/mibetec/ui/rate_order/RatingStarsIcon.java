package ru.mibetec.ui.rate_order;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.H0_2;
import androidx.compose.material.R0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.preferences.protobuf.K0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.storage.Logger2;

/**
 * Draws one star icon whose tint depends on comparing rating with maxRating.
 */
public final class RatingStarsIcon implements Function2 {
    public final int maxRating;
    public final int rating;

    /**
     * The first argument is rating and the second is maxRating. Swapping them flips which tint is
     * used.
     */
    public RatingStarsIcon(int i2, int i3) {
        this.rating = i2;
        this.maxRating = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Only the value 2 in the low two bits of changed allows skipping the drawing.
        boolean shouldRender = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.M(flags, shouldRender)) {
            androidx.compose.ui.graphics.painter.b painter = K0_2.C(2131231323, composerImpl, 0);
            long tint;
            // The tint colour depends on how the two values compare.
            if (this.rating < maxRating) {
                composerImpl.V(-305334537);
                // The theme comes from the current Context, so the colour resolves against the
                // active theme.
                Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
                Resources resources = Logger2.resources(composerImpl);
                Resources.Theme theme = context.getTheme();
                ThreadLocal threadLocal = b1.n_2.a;
                tint = v_2.c(b1.j_2.a(resources, 2131101124, theme));
                composerImpl.q(false);
            } else {
                // Reached when rating is greater than or equal to maxRating, e.g. rating 5 with
                // maxRating 5, or 6 with 5.
                composerImpl.V(-305332520);
                Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
                Resources resources = Logger2.resources(composerImpl);
                Resources.Theme theme = context.getTheme();
                ThreadLocal threadLocal = b1.n_2.a;
                tint = v_2.c(b1.j_2.a(resources, 2131099864, theme));
                composerImpl.q(false);
            }
            R0_2.a(painter, null, H0_2.m(androidx.compose.foundation.layout.b.t(androidx.compose.ui.p_2.a, 4), 48), tint, composerImpl,
                    432, 0);
        } else {
            composerImpl.P();
        }
        return Unit.INSTANCE;
    }
}
