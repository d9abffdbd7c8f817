/*
 * Declares the calls a presenter makes on the recipient point detail screen: setting the courier,
 * order number and status, showing or hiding labels, contact buttons and order info, opening the
 * dialer or WhatsApp with a phone, and measuring the top section. Extending MvpView lets Moxy
 * route these calls through a view state such as DetailRecipientPointViewState.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.List;

import moxy.MvpView;

public interface DetailRecipientPointView extends MvpView {
   void collapseOrderInfo();

   void expandOrderInfo();

   void hideCallButton();

   void hideCourierAvatar();

   void hideCourierLabel();

   void hideCourierName();

   void hideCourierNotAssignedLabel();

   void hideCourierPhone();

   void hideCopyPhoneButton();

   void hideDeafMuteIcon();

   void hideOrderInfo();

   void hideOrderNumber();

   void hidePreassignedCouriers();

   void hidePreassignedCouriersLabel();

   void hideWhatsAppButton();

   void hideWillAssignDateTime();

   void hideWillAssignLabel();

   void measureTopSectionHeight();

   void openDial(String phone);

   void openWhatsApp(String phone);

   void setCourierAvatar(String avatarUrl);

   void setCourierLabel(String label);

   void setCourierName(String name);

   void setCourierPhone(String phone);

   void setOrderNumber(String orderNumber);

   void setOrderStatus(int status, String statusText);

   void showCallButton();

   void showCopyPhoneButton();

   void showCourierAvatarPlaceholder();

   void showCourierNotAssignedLabel(String label);

   void showDeafMuteIcon();

   /**
    * items is a raw List, so the signature does not fix its element type; callers and views must
    * agree on it.
    */
   void showOrderInfo(String title, List items);

   void showWhatsappButton();
}
