/*
 * Draws the full-image view's close icon as a Compose content lambda, shared through one INSTANCE.
 */
package io.jaldafen.android.lib.full_image_view.view;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.util.compose.ComposeJavaCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.zenberel.delivery.client.R;

public final class FullImageContent implements Function2 {
    public static final FullImageContent INSTANCE = new FullImageContent();

    /** Icon drawn with a fixed color; skipped when the composer allows it. */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // If the low two bits equal 2 and the composer is skipping, the call skips to its group
        // end without emitting anything; any other mask draws again.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Close drawable in opaque white, with no content description.
        ComposeJavaCalls.icon(PainterResources_androidKt.painterResource(R.drawable.ic_full_image_close, composer, 0), null, Modifier.Companion, ColorKt.Color(0xFFFFFFFF), composer, 3120, 4);
        return Unit.INSTANCE;
    }
}
