package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.List;

import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionListener;
import app.dialog.AlertMessage;
import moxy.MvpView;
import ru.mibetec.base.utils.LabeledText;

/**
 * Moxy view for order details. Every method is a one-way UI command that returns nothing.
 */
public interface DetailOrderView extends MvpView {

	void showProgress();
	void hideProgress();

	void showProgressMessage(int progressStage, String hintMessage);

	void showPlace(String visualPlace);

	void showOrderId(String orderId);

	void showOrderTitle(String vehicleName);

	void showOrderDate(String formattedDate);
	void hideOrderDate();

	void showPaymentStatus();
	void showPrice(String price);


	void showPayerName(String name);

	void showPickupAddress(String from);
	void showDropoffAddress(String to);

	void showOrderNumber(String orderNumber);
	void showTrackingLink(String trackingLink);
	void showVehicle(String vehicle);

	void showSubtitle(String subtitle);

	void showAvatar();
	void hideAvatar();
	void showCourierName(String courierName);
	void showWhatsApp(String callPhone);
	void hideWhatsApp();

	void showStatus(String statusText);

	/**
	 * showTags, showPhotos, showDocuments, showErrorMessage and showMessageDialog take raw Lists,
	 * so element types are not checked at compile time.
	 */
	void showTags(List tags);

	void showFootnote(String footnote);

	void hideFootnote();

	void showTipsPopup();
	void showTipsAmount(int price);
	void showComment(String comment);
	void showPhotos(List images);

	void showDocuments(List orderDocuments);
	void hideDocuments();

	void showNote(String note);
	void hideNote();

	void showCargoDescription(String cargoDescription);

	void hideCargoDescription();

	void hideDocumentsButton();
	void showDocumentsButton();

	void showRouteMap();
	void showRepeatButton();

	void showTipsMessage(String message);
	void hideTipsMessage();

	void showTipsTitle(String message);
	void hideTipsTitle();

	void showTipsSubtitle(String message);
	void hideTipsSubtitle();

	void hideRouteMap();

	void showRouteTitle(String routeTitle);

	void showErrorMessage(String errorMessage);
	/**
	 * Overload of the one-argument form. It also passes the actions to show with the error.
	 */
	void showErrorMessage(String orderError, List actions);

	void showSuccessMessage(String message);

	void showAddressSelection(String address, String title, AddressSelectionListener listener);
	void hideAddressSelection();

	void showPriceBreakdown(AlertMessage alertMessage);

	void hideEditButton();
	void showEditButton();

	void hideSpeedUpButton();
	void showSpeedUpButton();

	void hideRepeatButton();

	void hideTips();
	void hideTipsPopup();

	void showRepeatDialog();
	void showCancelDialog();
	void showCompleteDialog();
	void showPaymentDialog();

	void showPhoneDialog(String phoneNumber, String phoneNumberAnalyticsTag);
	void showCallPhone(String callPhone);

	void setTipsVisible(boolean tipsVisible);

	void showMessageDialog(String phoneNumber, List actions);

	void setTopBlockMeasureListener(LabeledText fromPlaceText);
	void hidePaymentStatus();

	void showExpandButton();
	void hideExpandButton();
	void showCollapsed();
	void showExpandedState();
	void hideExpandedState();
	void showHint(String orderHint);
	void hideRateScreen();
	void showRateScreen();
}
