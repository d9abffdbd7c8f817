/*
 * Holds typed references to the root of the fragment_notification_details layout and to fifteen
 * views found inside it by id. These include a bottom panel, a scroll view, image and text views,
 * a progress bar, a promo-code controls container, three buttons and an image button. inflate
 * creates the tree and passes it to bind, which checks each lookup and hands the results to the
 * private constructor. Callers then read the public final fields directly.
 */
package ru.mibetec.client.ui.notification_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.SupportScrollView;

/** Binds res/layout/fragment_notification_details.xml. */
public final class FragmentNotificationDetailsBinding implements ViewBinding {
  /**
   * The inflated root itself; frame below is a separate FrameLayout found by id inside it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout frame;

  /**
   * Declared as the project's BottomPanel type, so the view under this id must be of that class.
   */
  @NonNull
  public final BottomPanel bottomPanel;

  /**
   * Typed as the project's SupportScrollView, so the view under this id must be of that class.
   */
  @NonNull
  public final SupportScrollView scrollView;

  @NonNull
  public final ImageButton collapseButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView discountBadge;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView endDateTextView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView promocodeTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout promoCodeControlsContainer;

  /**
   * actionButton, backButton and closeButton are plain Buttons, while collapseButton above is an
   * ImageButton, so the layout must use the matching kind under each id.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button closeButton;

  /**
   * Private; its sixteen parameters follow the order in which bind passes them, root first.
   */
  private FragmentNotificationDetailsBinding(@NonNull FrameLayout root, @NonNull FrameLayout frame, @NonNull BottomPanel bottomPanel, @NonNull SupportScrollView scrollView, @NonNull ImageButton collapseButton, @NonNull ImageView imageView, @NonNull TextView discountBadge, @NonNull TextView label, @NonNull TextView endDateTextView, @NonNull TextView bodyView, @NonNull TextView promocodeTextView, @NonNull ProgressBar loadingProgressBar, @NonNull LinearLayout promoCodeControlsContainer, @NonNull Button actionButton, @NonNull Button backButton, @NonNull Button closeButton) {
    this.root = root;
    this.frame = frame;
    this.bottomPanel = bottomPanel;
    this.scrollView = scrollView;
    this.collapseButton = collapseButton;
    this.imageView = imageView;
    this.discountBadge = discountBadge;
    this.label = label;
    this.endDateTextView = endDateTextView;
    this.bodyView = bodyView;
    this.promocodeTextView = promocodeTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.promoCodeControlsContainer = promoCodeControlsContainer;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even though attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentNotificationDetailsBinding bind(@NonNull View rootView) {
    // Lookups run top to bottom in this list, so when several ids are missing only the first is
    // named, by its field name. Each result is cast to its parameter's type, so a mismatched class
    // under an id throws ClassCastException. The root must be a FrameLayout.
    return new FragmentNotificationDetailsBinding((FrameLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.frame), "frame"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.bottomPanel), "bottomPanel"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.scrollView), "scrollView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.collapseButton), "collapseButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.imageView), "imageView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.discountBadge), "discountBadge"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.label), "label"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.endDateTextView), "endDateTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.bodyView), "bodyView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.promocodeTextView), "promocodeTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.loadingProgressBar), "loadingProgressBar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.promoCodeControlsContainer), "promoCodeControlsContainer"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.actionButton), "actionButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.backButton), "backButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.closeButton), "closeButton"));
  }
}
