/*
 * Gives typed access to the views of the map legend panel: a close button, three text views and
 * the list that shows legend entries. Both inflate overloads reach bind. bind checks each view by
 * id in turn and throws on the first absent one, before any binding object exists. The root and
 * view fields are final and assigned once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_recipient_point_details_map_legend.xml. */
public final class FragmentRecipientPointDetailsMapLegendBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final android.widget.TextView hintTitle;

  @NonNull
  public final android.widget.TextView hint;

  @NonNull
  public final android.widget.TextView pointsHint;

  /**
   * The list of legend entries; nothing in this class sets its adapter or layout manager, so the
   * caller must.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView legendItems;

  private FragmentRecipientPointDetailsMapLegendBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageButton closeButton, @NonNull android.widget.TextView hintTitle, @NonNull android.widget.TextView hint, @NonNull android.widget.TextView pointsHint, @NonNull androidx.recyclerview.widget.RecyclerView legendItems) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.hintTitle = hintTitle;
    this.hint = hint;
    this.pointsHint = pointsHint;
    this.legendItems = legendItems;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientPointDetailsMapLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientPointDetailsMapLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but does not attach here. Attaching happens in
    // the next step only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recipient_point_details_map_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentRecipientPointDetailsMapLegendBinding bind(@NonNull View rootView) {
    // Lookups go close_button, hint_title, hint, points_hint, legend_items. The first id not found
    // under the root ends the method, so one exception never names more than one missing view.
    android.widget.ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
    }
    android.widget.TextView hintTitle = ViewBindings.findChildViewById(rootView, R.id.hint_title);
    if (hintTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hint_title));
    }
    android.widget.TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
    if (hint == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hint));
    }
    android.widget.TextView pointsHint = ViewBindings.findChildViewById(rootView, R.id.points_hint);
    if (pointsHint == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.points_hint));
    }
    androidx.recyclerview.widget.RecyclerView legendItems = ViewBindings.findChildViewById(rootView, R.id.legend_items);
    if (legendItems == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.legend_items));
    }
    // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout; any
    // other root type fails here with ClassCastException.
    return new FragmentRecipientPointDetailsMapLegendBinding((android.widget.LinearLayout) rootView, closeButton, hintTitle, hint, pointsHint, legendItems);
  }
}
