/*
 * Draws one of two file-preview icons as a Compose content lambda, tinted with the color given at
 * construction; the variant picks which icon.
 */
package io.jaldafen.android.lib.full_image_view.view;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.util.compose.ComposeJavaCalls;

import io.jaldafen.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TintedIconContent implements Function2 {
    /**
     * 0 selects the failure icon; any other value selects the success icon.
     */
    public final int variant;
    /**
     * Color value as a long, passed to both icons as their tint.
     */
    public final long tint;

    /** Icon tinted with the supplied color. */
    public TintedIconContent(long tint, int variant) {
        this.variant = variant;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object version) {
        switch (variant) {
            case 0: {

                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                // Both branches use the same skip rule: if the low two bits of the changed mask
                // equal 2 and the composer is skipping, the group ends with nothing drawn.
                if ((((Number) version).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = ((ComposerImpl) $composer);
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Failure drawable with no content description; unlike FullImageContent, the tint
                // comes from the field rather than a fixed white.
                ComposeJavaCalls.icon(PainterResources_androidKt.painterResource(R.drawable.cq_ic_file_preview_fail, $composer, 0), null, Modifier.Companion, tint, $composer, 48, 4);
                return Unit.INSTANCE;
            }
            default: {

                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) version).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = ((ComposerImpl) $composer);
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Success drawable, drawn the same way with the same tint.
                ComposeJavaCalls.icon(PainterResources_androidKt.painterResource(R.drawable.cq_ic_file_preview_success, $composer, 0), null, Modifier.Companion, tint, $composer, 48, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
