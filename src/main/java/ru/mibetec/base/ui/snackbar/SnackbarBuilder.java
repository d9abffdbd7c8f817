/*
 * Holds the settings for one snackbar. The constructor builds a SnackbarPlusView from the
 * activity, style and text, keeps the target container, and installs default show and dismiss
 * callbacks. action, actionLabel and duration start null and visible starts false until callers
 * set them.
 */
package ru.mibetec.base.ui.snackbar;

import android.app.Activity;
import android.widget.FrameLayout;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;

import org.joda.time.Duration;

import ru.mibetec.client.model.shared.snackbars.SnackbarStyle;

public final class SnackbarBuilder {
    public final Activity activity;
    public final FrameLayout container;
    public final SnackbarPlusView snackbarView;
    public final CharSequence text;
    public app.snackbar.SnackbarActionConfig action;
    public CharSequence actionLabel;
    public Duration duration;
    public boolean visible;
    public final Lazy lazyDelay;
    public Function0 onShown;
    public Function1 onDismissed;

    public SnackbarBuilder(
            final Activity activity,
            final FrameLayout container,
            final SnackbarStyle style,
            final CharSequence text
    ) {
        this.activity = activity;
        this.container = container;
        this.snackbarView = new SnackbarPlusView(activity, style, text);
        this.text = text;
        // lazy defers the SnackbarDisplayTime work until lazyDelay's value is first read, so it
        // sees this builder's fields as they are at that moment, not at construction.
        this.lazyDelay = LazyKt.lazy(new SnackbarDisplayTime(this));
        this.onShown = new app.attribution.LogMessageSupplier(2);
        this.onDismissed = new app.attribution.SnackbarCallback(10);
    }
}
