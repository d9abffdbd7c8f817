/*
 * Declares the operations a dialog screen's view offers to the code that drives it, extending
 * mvp.MvpView2. Every method returns void except getViewContext, so callers push state into the
 * view and read back only its Context.
 */
package io.jaldafen.android.presentation.mvp.dialog.view;

import android.content.Context;

import app.consent.ConsentUiState;

import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotData;
import io.jaldafen.android.presentation.chat.input.AttachmentItem;
import io.jaldafen.android.presentation.chat.input.UploadState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DialogView extends mvp.MvpView2 {
    void clearFocus();

    void clearInput();

    void dismissDialog();

    @Nullable
    Context getViewContext();

    void hideButtons();

    void hideContent();

    void hideKeyboard();

    void hideLoading();

    void resetState();

    void scrollToEnd();

    /**
     * Accepts null as well as a number.
     */
    void setCounter(@Nullable Integer count);

    void setEnabledState(boolean enabled);

    void setPosition(int position);

    void setVisibility(int visibility);

    void showBack();

    void showCart();

    /**
     * The ConsentUiState may be null.
     */
    void showDialog(@Nullable ConsentUiState consentUiState);

    void showEmpty();

    void showEmptyList();

    void showHint(@NotNull String hint);

    void showItem(@NotNull InputMode inputMode);

    /**
     * Both the message text and the UploadState must be non-null.
     */
    void showMessage(@NotNull String message, @NotNull UploadState uploadState);

    void showMessageList(@NotNull AttachmentItem attachmentItem);

    void showNext();

    void showNotice();

    void showOffline();

    void showPair(@NotNull String first, @NotNull String second);

    void showPicker();

    void showRefresh();

    void showRetry();

    /**
     * The ChooseRoutingBotData argument may be null.
     */
    void showRoutingBot(@Nullable ChooseRoutingBotData chooseRoutingBotData);

    void showSplash();

    void showSubtitle(@NotNull String subtitle);

    void showSuccess();

    void showTag(@NotNull String tag);

    void showTitle(@NotNull String title);

    /**
     * Accepts a null url.
     */
    void showUrl(@Nullable String url);
}
