package io.jaldafen.android.lib.wss.jwt;

import io.jaldafen.android.lib.utils.SdkPreferences;
import core.SdkComponent;
import appstate.AppStateHolder;

/**
 * Static accessors for stored token update timestamps. Both need the SDK component to be set
 * before they are called.
 */
public final class TokenUpdateTimes {
    public static final long getLastUpdateJwtTokenTime() {
        /*
           Get the last update time of the JWT token
           Возвращает время последнего обновления токена JWT
         */
        SdkComponent component = AppStateHolder.component;
        // Without a component there are no preferences to read, so callers get an
        // IllegalStateException rather than a null dereference.
        if (component == null) {
            throw new IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.");
        }
        return SdkPreferences.getLong(component.getPreferences(), "JWT_TOKEN_UPDATE_TIMESTAMP_KEY");
    }

    public static final long getLastUpdateRefreshToken() {
        /*
           Get the last update time of the refresh token
           Возвращает время последнего обновления refresh токена
         */
        SdkComponent component = AppStateHolder.component;
        if (component == null) {
            throw new IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.");
        }
        return SdkPreferences.getLong(component.getPreferences(), "REFRESH_TOKEN_UPDATE_TIMESTAMP_KEY");
    }
}
