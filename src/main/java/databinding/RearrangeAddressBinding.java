/*
 * Binds one row of the rearrangeable address list. inflate creates the row, and bind looks up its
 * four required child views, throwing on the first one missing. The result keeps those views with
 * the LinearLayout root. There is no inflate overload without a parent, so every caller chooses a
 * parent and whether to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/rearrange_address_item.xml. */
public final class RearrangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView draggerIcon;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * none of the four views is null.
   */
  private RearrangeAddressBinding(LinearLayout rootView, TextView orderView, TextView titleView, ImageView deleteView, ImageView draggerIcon) {
    this.rootView = rootView;
    this.orderView = orderView;
    this.titleView = titleView;
    this.deleteView = deleteView;
    this.draggerIcon = draggerIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RearrangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still gives the root layout params for that parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rearrange_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static RearrangeAddressBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. The
    // lookups go in field order, and the first missing id throws, with the id's full resource name
    // from getResourceName in the message.
    TextView orderView = ViewBindings.findChildViewById(rootView, R.id.order_view);
    if (orderView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_view));
    }
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
    }
    ImageView deleteView = ViewBindings.findChildViewById(rootView, R.id.delete_view);
    if (deleteView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.delete_view));
    }
    ImageView draggerIcon = ViewBindings.findChildViewById(rootView, R.id.dragger_icon);
    if (draggerIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dragger_icon));
    }
    // The cast requires the layout's root to be a LinearLayout. Any other root type throws
    // ClassCastException here.
    return new RearrangeAddressBinding((LinearLayout) rootView, orderView, titleView, deleteView, draggerIcon);
  }
}
