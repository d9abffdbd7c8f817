/*
 * Declares every call a presenter can make on the courier instructions block. These calls set
 * texts, hints, errors, title and button label; show, hide, disable, select or unselect the
 * taking, buyout, money amount, card number and instructions inputs; and show or hide warnings,
 * messages, collapse and exit. Extending MvpView lets CourierInstructionsViewState stand in for
 * the real view and relay each call.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.MvpView;

public interface CourierInstructionsView extends MvpView {

   void hideCardNumberChangeMessage();

   void setTakingText(String text);

   void setCommentText(String text);

   void showBuyout();

   void disableCardNumberInput();

   void setBuyoutText(String text);

   void hideMoneyAmountInput();

   void setCardNumberHint(String text);

   void showMoneyAmountInput();

   void hideBuyout();

   void selectTaking();

   void setCommentError(String text);

   void setAmountError(String text);

   void hideCardNumberInput();

   void setAmountText(String text);

   void setCardNumberText(String text);

   /**
    * The boolean travels with the message, so one call gives both the text and the flag that the
    * view reads.
    */
   void showErrorMessage(String message, boolean show);

   void hideInstructionsInput();

   void showSpecialWarning(String warning);

   void setTitle(String title);

   void setInstructionsHint(String instructionsHint);

   void exit();

   void setButtonText(String text);

   void setCardNumberError(String text);

   void showTaking();

   void disableTaking();

   void disableMoneyAmountInput();

   void hideTaking();

   void showCardNumberInput();

   void disableInstructionsInput();

   void showCardNumberChangeMessage(String number, String additional);

   void setAmountHint(String text);

   void setInstructionsPlaceholder(String placeholder);

   void collapse();

   void disableBuyout();

   void hideSpecialWarning();

   void unselectTaking();

   void selectBuyout();

   void disableBuyoutInsufficientBalance();

   void unselectBuyout();
}
