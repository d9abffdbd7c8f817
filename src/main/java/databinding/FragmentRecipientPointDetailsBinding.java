/*
 * Groups the views of the recipient point details screen, rooted at a SupportScrollView, as public
 * final fields. It has no inflate or bind methods. Its public constructor takes every view already
 * found, in parameter order, and stores each as given. getRoot returns the same object as the
 * public root field, so the binding adds no behaviour beyond holding references.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds res/layout/fragment_recipient_point_detail_info.xml; BindingInflater looks the views up and passes them in
 * this order.
 */
public final class FragmentRecipientPointDetailsBinding implements ViewBinding {
  /**
   * Public, so callers can read it directly or through getRoot; both give the same object.
   */
  @NonNull
  public final ru.mibetec.base.ui.views.SupportScrollView root;

  @NonNull
  public final android.widget.Space bottomSheetModeSpace;

  @NonNull
  public final android.widget.Space callAndWhatsappSpace;

  /**
   * callButton and whatsappButton share the project type CenteredButton, so only their constructor
   * positions keep them apart.
   */
  @NonNull
  public final ru.mibetec.base.ui.views.CenteredButton callButton;

  @NonNull
  public final android.widget.ImageButton copyCourierPhoneButton;

  @NonNull
  public final android.widget.LinearLayout courierAssignmentPhotosLayout;

  @NonNull
  public final android.widget.TextView courierAssignmentPrecision;

  /**
   * courierDeafMute, courierImage and expandArrow are all ImageView, so a swapped argument among
   * them still compiles and binds the wrong view.
   */
  @NonNull
  public final android.widget.ImageView courierDeafMute;

  @NonNull
  public final android.widget.ImageView courierImage;

  @NonNull
  public final android.widget.TextView courierLabel;

  @NonNull
  public final android.widget.TextView courierName;

  @NonNull
  public final android.widget.TextView courierNotAssignedLabel;

  @NonNull
  public final android.widget.TextView courierPhone;

  @NonNull
  public final android.widget.ImageView expandArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout expandDetailsHeader;

  /**
   * ExpandableLayout comes from the app's ui.utils.expandable package; the binding only holds the
   * reference.
   */
  @NonNull
  public final com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout expandableOrderInfo;

  @NonNull
  public final android.widget.TextView foundCouriersLabel;

  @NonNull
  public final android.widget.TextView orderId;

  @NonNull
  public final android.widget.TextView orderInfoTitle;

  /**
   * Only the RecyclerView reference is stored; any adapter or layout manager has to be set by the
   * code that uses the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderInfoRecycler;

  @NonNull
  public final android.widget.TextView orderStatus;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View topBlockBorder;

  @NonNull
  public final ru.mibetec.base.ui.views.CenteredButton whatsappButton;

  @NonNull
  public final android.widget.TextView willAssignCourierLabel;

  public FragmentRecipientPointDetailsBinding(@NonNull ru.mibetec.base.ui.views.SupportScrollView root, @NonNull android.widget.Space bottomSheetModeSpace, @NonNull android.widget.Space callAndWhatsappSpace, @NonNull ru.mibetec.base.ui.views.CenteredButton callButton, @NonNull android.widget.ImageButton copyCourierPhoneButton, @NonNull android.widget.LinearLayout courierAssignmentPhotosLayout, @NonNull android.widget.TextView courierAssignmentPrecision, @NonNull android.widget.ImageView courierDeafMute, @NonNull android.widget.ImageView courierImage, @NonNull android.widget.TextView courierLabel, @NonNull android.widget.TextView courierName, @NonNull android.widget.TextView courierNotAssignedLabel, @NonNull android.widget.TextView courierPhone, @NonNull android.widget.ImageView expandArrow, @NonNull androidx.constraintlayout.widget.ConstraintLayout expandDetailsHeader, @NonNull com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout expandableOrderInfo, @NonNull android.widget.TextView foundCouriersLabel, @NonNull android.widget.TextView orderId, @NonNull android.widget.TextView orderInfoTitle, @NonNull androidx.recyclerview.widget.RecyclerView orderInfoRecycler, @NonNull android.widget.TextView orderStatus, @NonNull android.view.View topBlockBorder, @NonNull ru.mibetec.base.ui.views.CenteredButton whatsappButton, @NonNull android.widget.TextView willAssignCourierLabel) {
    this.root = root;
    this.bottomSheetModeSpace = bottomSheetModeSpace;
    this.callAndWhatsappSpace = callAndWhatsappSpace;
    this.callButton = callButton;
    this.copyCourierPhoneButton = copyCourierPhoneButton;
    this.courierAssignmentPhotosLayout = courierAssignmentPhotosLayout;
    this.courierAssignmentPrecision = courierAssignmentPrecision;
    this.courierDeafMute = courierDeafMute;
    this.courierImage = courierImage;
    this.courierLabel = courierLabel;
    this.courierName = courierName;
    this.courierNotAssignedLabel = courierNotAssignedLabel;
    this.courierPhone = courierPhone;
    this.expandArrow = expandArrow;
    this.expandDetailsHeader = expandDetailsHeader;
    this.expandableOrderInfo = expandableOrderInfo;
    this.foundCouriersLabel = foundCouriersLabel;
    this.orderId = orderId;
    this.orderInfoTitle = orderInfoTitle;
    this.orderInfoRecycler = orderInfoRecycler;
    this.orderStatus = orderStatus;
    this.topBlockBorder = topBlockBorder;
    this.whatsappButton = whatsappButton;
    this.willAssignCourierLabel = willAssignCourierLabel;
  }

  /**
   * Returns the root field, narrowing the ViewBinding return type to SupportScrollView.
   */
  @Override
  @NonNull
  public ru.mibetec.base.ui.views.SupportScrollView getRoot() {
    return root;
  }
}
