package io.jaldafen.android.lib.full_image_view.view;

import androidx.compose.runtime.internal.e_2;

public abstract class FullImageComposables {
    /**
     * One shared instance wrapping FullImageContent.INSTANCE, created at class load.
     */
    public static final e_2 lambda = new e_2(762925201,
            FullImageContent.INSTANCE, false);
}
