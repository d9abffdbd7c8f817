/*
 * Declares the operations a screen for composing an order must support: showing or hiding the
 * form, price, price description, clear and submit controls, progress indicators, surge-price
 * popup and error messages, plus closing the screen or opening the confirmation screen. Because it
 * extends MvpView, calls can go through ZenreRixRootViewState, which records each one and forwards
 * it to every attached view.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

import java.util.List;

import app.snackbar.SnackbarActionConfig;
import moxy.MvpView;

/**
 * ZenreRixRootViewState implements this interface and overrides every method. Adding or
 * changing a method here stops that class compiling until a matching override exists there.
 */
public interface ZenreRixRootView extends MvpView {
   void displayPromoCodeAppliedMessage(String promoCodeName);

   void hideFormLoadingProgress();

   void scrollToBlock(ZenreRixBlock block);

   void showSubmitOrderButton();

   void showSubmitOrderButtonContainer();

   void hideSubmitOrderProgress();

   void setClearButtonText(String text);

   void hidePriceDescriptionOverlay();

   /**
    * Both arguments are forwarded to each view together in one call, so the message and its
    * SnackbarActionConfig always arrive as a pair.
    */
   void displaySubmitOrderError(String errorMessage, SnackbarActionConfig errorCode);

   void displaySubmitOrderProgress();

   void showDaltaTra();

   void showPrice();

   void displayPrice(ZenreRixPriceViewModel price);

   void hideSubmitOrderButton();

   void displayBuyoutError(String errorMessage);

   void hidePrice();

   void displayForm(List<ZenreRixBlock> form);

   void displayPriceDescription();

   void closeScreen();

   void priceDescriptionArrowDown();

   void displayResetFormPrompt();

   void openOrderConfirmationScreen();

   void hidePriceDescription();

   void showPriceDescriptionOverlay();

   void displaySubmitOrderTitle(String text);

   void hideKeyboard();

   void unlockFormInteractions();

   void lockFormInteractions();

   void displaySurgePricePopup(String infoText);

   void hideSubmitOrderButtonContainer();

   void displayClearButton();

   void displayFormLoadingProgress();

   void recreate();

   void priceDescriptionArrowUp();

   void displayScreenTitle(String title);

   void hideClearButton();

   void showPaymentDialog();

   /**
    * The flag is passed through untouched, so the view alone decides what hiding with or without
    * animation means.
    */
   void hideSurgePricePopup(boolean animate);

   void setPriceInteractive(boolean interactive);
}
