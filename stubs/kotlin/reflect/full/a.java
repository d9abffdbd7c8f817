package kotlin.reflect.full;

import android.content.Context;
import android.content.res.Configuration;

import appstate.AppStateHolder;
import io.jaldafen.android.core.main.ThemeSdk;

/*
 * Stand-in for an R8 outline that the shrinker filed under this kotlin-reflect name (no kotlin-reflect class): the
 * chat SDK's lookup of its current theme, which its accent colors and bottom sheets call.
 */
public final class a {
    private a() {
    }

    /** The theme the chat chose; until its settings name one, the device's day or night mode. */
    public static ThemeSdk k(Context context) {
        ThemeSdk theme = AppStateHolder.INSTANCE.getTheme();
        if (theme != ThemeSdk.FROM_WEB) {
            return theme;
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? ThemeSdk.DARK : ThemeSdk.LIGHT;
    }
}
