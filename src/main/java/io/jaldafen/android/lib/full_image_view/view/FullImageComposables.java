/*
 * Holds a single composable lambda, created once at class load, that draws FullImageContent's
 * close icon.
 */
package io.jaldafen.android.lib.full_image_view.view;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FullImageComposables {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(762925201,
            false, FullImageContent.INSTANCE);
}
