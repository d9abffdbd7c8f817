/*
 * Implements each view method by wrapping the call and its arguments in a command object, handing
 * it to the inherited command queue, and then forwarding the call to every attached view. The
 * queue (viewCommands) and the set of attached views (views) are MvpViewState state that all
 * methods share. Every method keeps the same order: build the command, call beforeApply, deliver
 * only when a view is attached, then call afterApply. Recording before delivery is what lets Moxy
 * replay a call to a view that attaches later; each command's strategy decides what is kept or
 * dropped.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

public final class DetailRecipientPointViewState extends MvpViewState implements DetailRecipientPointView {
   /**
    * The command carries no arguments, so replaying it later simply calls hideCourierName again on
    * the newly attached view.
    */
   @Override
   public final void hideCourierName() {
      // The command is built even when no view is attached, because recording it is how this hide
      // reaches a view that appears later.
      DetailRecipientPointView$$State$HideCourierNameCommand command = new DetailRecipientPointView$$State$HideCourierNameCommand(this);
      // beforeApply lets the command's strategy store it, and possibly evict older commands,
      // before any view sees it; doing this after delivery would lose it for views that attach
      // later.
      this.viewCommands.beforeApply(command);
      // hasNotView is true when the inherited views set is empty; then both delivery and
      // afterApply are skipped, and the command stays as beforeApply left it.
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            // views holds plain MvpView references, hence the cast; each attached view gets the
            // same call in the set's iteration order.
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideCourierName();
         }

         // afterApply runs only after at least one view received the call, so a strategy that
         // drops delivered commands acts only on calls that actually reached a view.
         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Paired with hideCopyPhoneButton: among the copies the queue still holds, whichever is
    * replayed last decides what a reattached view shows.
    */
   @Override
   public final void showCopyPhoneButton() {
      DetailRecipientPointView$$State$ShowCopyPhoneButtonCommand command = new DetailRecipientPointView$$State$ShowCopyPhoneButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.showCopyPhoneButton();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * avatarUrl is stored in the command when it is built, so a replay to a later view uses the
    * value passed here unless a newer command replaces it.
    */
   @Override
   public final void setCourierAvatar(String avatarUrl) {
      DetailRecipientPointView$$State$SetCourierAvatarCommand command = new DetailRecipientPointView$$State$SetCourierAvatarCommand(this, avatarUrl);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.setCourierAvatar(avatarUrl);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * This class keeps no avatar state of its own; the recorded command is the only trace of this
    * call.
    */
   @Override
   public final void hideCourierAvatar() {
      DetailRecipientPointView$$State$HideCourierAvatarCommand command = new DetailRecipientPointView$$State$HideCourierAvatarCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideCourierAvatar();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Shares one queue with setCourierAvatar and hideCourierAvatar, so views receive these three
    * calls in the order the presenter makes them, both live and, for commands still held, on
    * replay.
    */
   @Override
   public final void showCourierAvatarPlaceholder() {
      DetailRecipientPointView$$State$ShowCourierAvatarPlaceholderCommand command = new DetailRecipientPointView$$State$ShowCourierAvatarPlaceholderCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.showCourierAvatarPlaceholder();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Counterpart of setOrderNumber; the two are recorded as separate commands, and the queue's
    * order decides which one a reattached view ends up with.
    */
   @Override
   public final void hideOrderNumber() {
      DetailRecipientPointView$$State$HideOrderNumberCommand command = new DetailRecipientPointView$$State$HideOrderNumberCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideOrderNumber();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Follows the shared pattern; hiding the label does not clear any label text set earlier
    * through setCourierLabel.
    */
   @Override
   public final void hideCourierLabel() {
      DetailRecipientPointView$$State$HideCourierLabelCommand command = new DetailRecipientPointView$$State$HideCourierLabelCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideCourierLabel();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The view method is spelled showWhatsappButton, while its counterpart is hideWhatsAppButton;
    * each state method must keep the exact name of the interface method it overrides.
    */
   @Override
   public final void showWhatsappButton() {
      DetailRecipientPointView$$State$ShowWhatsappButtonCommand command = new DetailRecipientPointView$$State$ShowWhatsappButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.showWhatsappButton();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * name is passed through unchanged, including null; this class checks no arguments, so handling
    * empty or null values is left to the views.
    */
   @Override
   public final void setCourierName(String name) {
      DetailRecipientPointView$$State$SetCourierNameCommand command = new DetailRecipientPointView$$State$SetCourierNameCommand(this, name);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.setCourierName(name);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Counterpart of showCourierNotAssignedLabel, which carries a label argument; this hide carries
    * none.
    */
   @Override
   public final void hideCourierNotAssignedLabel() {
      DetailRecipientPointView$$State$HideCourierNotAssignedLabelCommand command = new DetailRecipientPointView$$State$HideCourierNotAssignedLabelCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideCourierNotAssignedLabel();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Counterpart of showWhatsappButton and follows the same sequence of queuing, delivering and
    * then afterApply.
    */
   @Override
   public final void hideWhatsAppButton() {
      DetailRecipientPointView$$State$HideWhatsAppButtonCommand command = new DetailRecipientPointView$$State$HideWhatsAppButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideWhatsAppButton();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The order number travels inside the command, so the number a late view sees on replay is the
    * one given here.
    */
   @Override
   public final void setOrderNumber(String orderNumber) {
      DetailRecipientPointView$$State$SetOrderNumberCommand command = new DetailRecipientPointView$$State$SetOrderNumberCommand(this, orderNumber);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.setOrderNumber(orderNumber);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Both the title and the list are recorded in the command, so a view attaching later can
    * rebuild the order info from the queue alone.
    */
   @Override
   public final void showOrderInfo(String title, List items) {
      // The command's constructor takes items before title, the reverse of this method's
      // parameters; because the types differ, swapping them fails to compile.
      DetailRecipientPointView$$State$ShowOrderInfoCommand command = new DetailRecipientPointView$$State$ShowOrderInfoCommand(this, items, title);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.showOrderInfo(title, items);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Argument-free command; like every hide here, it is recorded even when no view is attached.
    */
   @Override
   public final void hideWillAssignLabel() {
      DetailRecipientPointView$$State$HideWillAssignLabelCommand command = new DetailRecipientPointView$$State$HideWillAssignLabelCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideWillAssignLabel();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Hides only the label; hiding the couriers themselves is the separate hidePreassignedCouriers
    * call, which the presenter must make as well if needed.
    */
   @Override
   public final void hidePreassignedCouriersLabel() {
      DetailRecipientPointView$$State$HidePreassignedCouriersLabelCommand command = new DetailRecipientPointView$$State$HidePreassignedCouriersLabelCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hidePreassignedCouriersLabel();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Counterpart of showCopyPhoneButton; each call adds its own command, so the most recent one
    * held decides the restored state.
    */
   @Override
   public final void hideCopyPhoneButton() {
      DetailRecipientPointView$$State$HideCopyPhoneButtonCommand command = new DetailRecipientPointView$$State$HideCopyPhoneButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideCopyPhoneButton();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Paired with showCallButton; which one wins for a newly attached view depends on queue order
    * and strategies.
    */
   @Override
   public final void hideCallButton() {
      DetailRecipientPointView$$State$HideCallButtonCommand command = new DetailRecipientPointView$$State$HideCallButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideCallButton();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * label is captured in the command at construction, so replaying it restores the same text.
    */
   @Override
   public final void setCourierLabel(String label) {
      DetailRecipientPointView$$State$SetCourierLabelCommand command = new DetailRecipientPointView$$State$SetCourierLabelCommand(this, label);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.setCourierLabel(label);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Queued before delivery like every other call; whether the dial action is repeated for a later
    * view depends on the command's strategy, not on this method.
    */
   @Override
   public final void openDial(String phone) {
      DetailRecipientPointView$$State$OpenDialCommand command = new DetailRecipientPointView$$State$OpenDialCommand(this, phone);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.openDial(phone);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * status and statusText are recorded together in one command, so a replay cannot restore one
    * without the other.
    */
   @Override
   public final void setOrderStatus(int status, String statusText) {
      // The constructor takes statusText then status, the reverse of this method's parameters;
      // views still receive (status, statusText) in interface order.
      DetailRecipientPointView$$State$SetOrderStatusCommand command = new DetailRecipientPointView$$State$SetOrderStatusCommand(this, statusText, status);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.setOrderStatus(status, statusText);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Unlike collapseOrderInfo, this is its own command, so a presenter may need both calls to
    * reach a given state.
    */
   @Override
   public final void hideOrderInfo() {
      DetailRecipientPointView$$State$HideOrderInfoCommand command = new DetailRecipientPointView$$State$HideOrderInfoCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideOrderInfo();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Paired with hideDeafMuteIcon; no condition is checked here, so the presenter decides when to
    * show the icon.
    */
   @Override
   public final void showDeafMuteIcon() {
      DetailRecipientPointView$$State$ShowDeafMuteIconCommand command = new DetailRecipientPointView$$State$ShowDeafMuteIconCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.showDeafMuteIcon();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Argument-free command; delivered to all attached views or, with none attached, only recorded.
    */
   @Override
   public final void hideWillAssignDateTime() {
      DetailRecipientPointView$$State$HideWillAssignDateTimeCommand command = new DetailRecipientPointView$$State$HideWillAssignDateTimeCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideWillAssignDateTime();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Counterpart to the label-only hidePreassignedCouriersLabel; the two are independent commands.
    */
   @Override
   public final void hidePreassignedCouriers() {
      DetailRecipientPointView$$State$HidePreassignedCouriersCommand command = new DetailRecipientPointView$$State$HidePreassignedCouriersCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hidePreassignedCouriers();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Collapse and expand are separate commands; with both held in the queue, the one replayed last
    * decides the state a reattached view shows.
    */
   @Override
   public final void collapseOrderInfo() {
      DetailRecipientPointView$$State$CollapseOrderInfoCommand command = new DetailRecipientPointView$$State$CollapseOrderInfoCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.collapseOrderInfo();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Hiding the phone is independent of hideCallButton and hideCopyPhoneButton; each needs its own
    * call.
    */
   @Override
   public final void hideCourierPhone() {
      DetailRecipientPointView$$State$HideCourierPhoneCommand command = new DetailRecipientPointView$$State$HideCourierPhoneCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideCourierPhone();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Delivered to every attached view; with several attached, each of them shows the button.
    */
   @Override
   public final void showCallButton() {
      DetailRecipientPointView$$State$ShowCallButtonCommand command = new DetailRecipientPointView$$State$ShowCallButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.showCallButton();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * phone is stored in the command, so a view attached later is given the same number on replay.
    */
   @Override
   public final void setCourierPhone(String phone) {
      DetailRecipientPointView$$State$SetCourierPhoneCommand command = new DetailRecipientPointView$$State$SetCourierPhoneCommand(this, phone);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.setCourierPhone(phone);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * label is captured here, so replay shows the same text that was passed in this call.
    */
   @Override
   public final void showCourierNotAssignedLabel(String label) {
      DetailRecipientPointView$$State$ShowCourierNotAssignedLabelCommand command = new DetailRecipientPointView$$State$ShowCourierNotAssignedLabelCommand(this, label);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.showCourierNotAssignedLabel(label);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Counterpart of collapseOrderInfo; calling both in quick succession leaves the views in the
    * state of whichever call came last.
    */
   @Override
   public final void expandOrderInfo() {
      DetailRecipientPointView$$State$ExpandOrderInfoCommand command = new DetailRecipientPointView$$State$ExpandOrderInfoCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.expandOrderInfo();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Like openDial, it is queued before delivery; the command's strategy decides whether the
    * action is repeated for a later view.
    */
   @Override
   public final void openWhatsApp(String phone) {
      DetailRecipientPointView$$State$OpenWhatsAppCommand command = new DetailRecipientPointView$$State$OpenWhatsAppCommand(this, phone);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.openWhatsApp(phone);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Counterpart of showDeafMuteIcon and follows the same queue, deliver and afterApply order.
    */
   @Override
   public final void hideDeafMuteIcon() {
      DetailRecipientPointView$$State$HideDeafMuteIconCommand command = new DetailRecipientPointView$$State$HideDeafMuteIconCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.hideDeafMuteIcon();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * With no view attached nothing is measured now; the recorded command lets measuring happen
    * once a view attaches, if its strategy keeps it.
    */
   @Override
   public final void measureTopSectionHeight() {
      DetailRecipientPointView$$State$MeasureTopSectionHeightCommand command = new DetailRecipientPointView$$State$MeasureTopSectionHeightCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailRecipientPointView view = (DetailRecipientPointView)iterator.next();
            view.measureTopSectionHeight();
         }

         this.viewCommands.afterApply(command);
      }
   }
}
