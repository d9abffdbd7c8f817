/*
 * Contract for reaching an Android context, a non-null config callback, the app's name and string
 * properties looked up by key.
 */
package app.config;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AppEnvironment {

    Context getContext();

    @NonNull
    ChoiceCallback getConfig();

    @NonNull
    String getAppName();

    /**
     * Callers must pass a non-null key and may rely on a non-null result.
     */
    @NonNull
    String getProperty(@NonNull String key);

}
