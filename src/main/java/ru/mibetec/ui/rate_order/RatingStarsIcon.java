/*
 * Compose lambda that draws one filled star icon, padded by 4 and sized 48, whose tint comes from
 * comparing rating with maxRating. Each colour is resolved against the current context theme, and
 * each branch runs inside its own replace group.
 */
package ru.mibetec.ui.rate_order;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.core.content.res.ResourcesCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util.compose.ComposeJavaCalls;

public final class RatingStarsIcon implements Function2 {
    /**
     * Upper value in the tint comparison; it sets only the colour, not how many icons are drawn.
     */
    public final int maxRating;
    public final int rating;

    /**
     * Arguments come in the order rating, then maxRating, which is the reverse of the field order
     * above.
     */
    public RatingStarsIcon(int rating, int maxRating) {
        this.rating = rating;
        this.maxRating = maxRating;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // For example changed 2 gives (2 & 3) == 2 and shouldRender false, so the body can be
        // skipped; changed 0 or 3 gives true.
        boolean shouldRender = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRender, flags)) {
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_star_filled, composerImpl, 0);
            long tint;
            // The tint colour depends on how the two values compare.
            if (this.rating < maxRating) {
                // Each branch has its own replace group key, so the composer can tell which branch
                // ran before and replace its content when the comparison flips.
                composerImpl.startReplaceGroup(-305334537);
                Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                Resources resources = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalResources());
                Resources.Theme theme = context.getTheme();
                // ResourcesCompat resolves the colour against the current context theme, and
                // ColorKt.Color turns the resulting int into a Compose colour.
                tint = ColorKt.Color(ResourcesCompat.getColor(resources, R.color.rating_stars_icon_tint_2, theme));
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-305332520);
                Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                Resources resources = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalResources());
                Resources.Theme theme = context.getTheme();
                tint = ColorKt.Color(ResourcesCompat.getColor(resources, R.color.rating_stars_icon_tint_1, theme));
                composerImpl.endReplaceGroup();
            }
            // Padding 4 is applied first, then size 48; the content description is null and the
            // trailing ints are passed as they stand.
            ComposeJavaCalls.icon(painter, null, ComposeJavaCalls.size(ComposeJavaCalls.padding(androidx.compose.ui.Modifier.Companion, 4), 48), tint, composerImpl,
                    432, 0);
        } else {
            // When the change check fails, the composer skips this group and no painter or colour
            // is resolved.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
