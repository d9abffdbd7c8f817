/*
 * Carries an integer kind and an optional Context; the one-argument constructor leaves context
 * null.
 */
package app.di;

import android.content.Context;

public final class SdkModule {
    public final int kind;
    public Context context;

    public SdkModule(int kind) {
        this.kind = kind;
    }

    public SdkModule(final Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
