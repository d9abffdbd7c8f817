/*
 * Declares the screen operations a presenter calls to render an order's details. These cover
 * status and price, order number, courier name, phone, avatar and badges, addresses and the active
 * route point, and estimated time. They also cover tips and rating, document downloads and user
 * messages. Most elements come as show/hide or set/hide pairs. The interface has no getters, so
 * whatever drives it must track what is currently visible itself.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.List;

import address.Address2;
import app.dialog.AlertMessage;
import com.zenberel.delivery.client.ui.orders.details.flow.DocumentItem;
import kotlin.Pair;
import moxy.MvpView;
import order.info.OrderInfoItem;
import ru.mibetec.base.utils.LabeledText;

public interface DetailOrderView extends MvpView {

	void hideCourierName();
	void showDownloadDocumentsDialog(List<? extends DocumentItem> items);
	void setCourierAvatar(String avatarUrl);
	void hideCourierAvatar();
	/**
	 * The label and the self-employed badge text arrive together in one call, so updating one
	 * means passing both.
	 */
	void setCourierLabel(String label, String selfEmployedBadge);
	void showCourierAvatarPlaceholder();
	void setNoEstimatedTime();
	/**
	 * Takes the point's number as an int; setNoActivePoint is the separate call for when no point
	 * applies.
	 */
	void setActivePoint(int pointNumber);
	void setCurrentAddress(String address);
	void hideCourierBadges();
	void hideOrderNumber();
	void hideCourierLabel();
	void showFailureMessage(String message);
	void showWhatsappButton();
	void setCourierName(String name);
	void showTipButton(String text);
	void hideTipsPopup();
	void hideCourierNotAssignedLabel();
	void setOrderPrice(String price);
	void hideWhatsAppButton();
	void setCourierWillBeAssignedAtMessage(String message);
	void setOrderNumber(String number);
	/**
	 * Each badge is a pair of character sequences, and the wildcard bounds accept lists such as
	 * List<Pair<String, String>>.
	 */
	void showCourierBadges(List<? extends Pair<? extends CharSequence, ? extends CharSequence>> badges);
	void hideCourierInfoSection();
	void showOrderInfo(String headerTitle, List<OrderInfoItem> items);
	void appendRepeatButton(String repeatButtonText);
	void hideWillAssignLabel();
	void showNeutralMessage(String message);
	void showTipAndRateLabel(String tipAndRate);
	void hideTipButton();
	void hidePreassignedCouriersLabel();
	void showPreassignedCouriers(String plusText, List<String> courierPhotoUrls);
	void hideOrderPrice();
	void showTipsPopup(String text);
	void hideCallButton();
	void hideDocumentLoadingProgress();
	void openDial(String phone);
	void setNoActivePoint();
	/**
	 * The background is passed as an int resource id rather than a drawable object, alongside the
	 * status text.
	 */
	void setOrderStatus(int backgroundResId, String statusText);
	void appendEditButton(String editButtonText);
	void appendAdditionalActionsButton();
	void showDownloadDocumentsButton(String text);
	void hideRepeatButton();
	void setEstimatedTime(LabeledText estimatedTime);
	void hideOrderInfo();
	void hideWillAssignDateTime();
	void hidePreassignedCouriers();
	void collapseOrderInfo();
	void hideCourierPhone();
	void hideLookingForCourierMessage();
	/**
	 * Receives the whole address list on each call rather than single-address changes.
	 */
	void refreshAddressSection(List<Address2> addresses);
	void showCallButton();
	void showWillAssignLabel(String label);
	void hideCurrentAddress();
	void setCourierPhone(String phone);
	void showRateButton(String text);
	void showShareTrackingLinkButton(String text);
	void hideEditButton();
	void showCourierInfoSection();
	void hideAdditionalActionsButton();
	void hideDownloadDocumentsButton();
	void hideTipAndRateLabel();
	void showCourierNotAssignedLabel(String text);
	/**
	 * Takes the search message, a speed-up hint and a PaymentIncreaseSelector in one call, so the
	 * three are set together.
	 */
	void showLookingForCourierMessage(String message, String speedUpHint, PaymentIncreaseSelector selector);
	void showAlertMessage(AlertMessage message);
	void expandOrderInfo();
	void openWhatsApp(String phone);
	void showDocumentLoadingProgress();
	void setPaymentStatus(String text);
	void showSuccessMessage(String message);
	void showWillAssignDateTime(String willAssign);
	void showPreassignedCouriersLabel(String label);
	void measureTopSectionHeight();
	void showVehicleNumber(String message);
	void hideAddressSection();
	void hideRateButton();
	void hideShareTrackingLinkButton();
	/**
	 * Unlike most elements here, visibility is one boolean method instead of a show/hide pair.
	 */
	void setDeafMuteIconVisible(boolean visible);
	void setReturnInProgress(String statusText);
}
