/*
 * Lists what the order-cancel screen must be able to show when a presenter drives it: a loading
 * state, a title and text, a list of reasons, an optional comment field, courier details, the
 * buttons and messages. Because it extends MvpView, a view state can queue these calls and deliver
 * them again later.
 */
package ru.mibetec.client.ui.cancel_order;

import java.util.List;

import moxy.MvpView;

import app.dialog.AlertMessage;

public interface OrderCancelView extends MvpView {
   void disableOkButton();

   void enableOkButton();

   void hideLoading();

   void hideOkButton();

   void hideReasons();

   void hideText();

   void setButtonsVisibility(boolean visible);

   void setCancelText(String text);

   void setCommentHint(String hint);

   void setCommentVisible(boolean visible);

   void setCourierInfo(CourierInfoState state);

   void setTitle(String title);

   void showAlertMessage(AlertMessage message);

   void showErrorMessage(String message);

   void showLoading();

   void showOkButton(String text);

   void showReasons(List<String> reasons);

   void showSuccessMessage(String message);

   void showText(String text);
}
