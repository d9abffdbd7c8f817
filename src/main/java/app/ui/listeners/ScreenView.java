/*
 * Callbacks a screen implements so other code can show progress, errors, messages, and empty or
 * retry states. Other code can also use them to open links, hide the keyboard and bind a web-view
 * observer.
 */
package app.ui.listeners;

import dispatch.LoadWebViewObserver;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScreenView {

    void showProgress();

    void showError(@NotNull String error);

    void showEmptyState();

    void showTitleRes(int titleRes);

    void hideKeyboard();

    void showMessage(@NotNull String message);

    void showRetry();

    void openLink(@NotNull String link);

    /**
     * May return null, so callers must check the result before using it.
     */
    @Nullable
    Context getContext();

    void bindWebViewObserver(@NotNull LoadWebViewObserver loadWebViewObserver);

    void showToastRes(int i);

    void showMessageWithCode(@NotNull String message, int code);

    void hideLoading();

    void showWarning(@NotNull String message);

}
