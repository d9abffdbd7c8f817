/*
 * Gives the map legend screen typed access to its btnClose image view, three hint texts and an
 * action list. Either inflate overload leads into bind, which looks up the five child views by id,
 * each checked before the next, and passes them with the root to the private constructor. Because
 * the root field is private, getRoot is the only way to reach the root.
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

/** Binds res/layout/fragment_map_legend.xml. */
public final class FragmentMapLegendBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView legendHintTitle;

  @NonNull
  public final android.widget.TextView legendHint;

  @NonNull
  public final android.widget.TextView legendPointsHint;

  /**
   * bind attaches no adapter, so the list shows no rows until one is set on this field.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView actionList;

  private FragmentMapLegendBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView btnClose, @NonNull android.widget.TextView legendHintTitle, @NonNull android.widget.TextView legendHint, @NonNull android.widget.TextView legendPointsHint, @NonNull androidx.recyclerview.widget.RecyclerView actionList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.legendHintTitle = legendHintTitle;
    this.legendHint = legendHint;
    this.legendPointsHint = legendPointsHint;
    this.actionList = actionList;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentMapLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, since true would make inflate return the parent and
    // bind would then cast the parent to LinearLayout. Attaching is done just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentMapLegendBinding bind(@NonNull View rootView) {
    // The first missing id in this order is the one reported; for example, a layout without
    // btn_close gives a message ending in :id/btn_close.
    android.widget.ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
    }
    android.widget.TextView legendHintTitle = ViewBindings.findChildViewById(rootView, R.id.legend_hint_title);
    if (legendHintTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.legend_hint_title));
    }
    android.widget.TextView legendHint = ViewBindings.findChildViewById(rootView, R.id.legend_hint);
    if (legendHint == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.legend_hint));
    }
    android.widget.TextView legendPointsHint = ViewBindings.findChildViewById(rootView, R.id.legend_points_hint);
    if (legendPointsHint == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.legend_points_hint));
    }
    androidx.recyclerview.widget.RecyclerView actionList = ViewBindings.findChildViewById(rootView, R.id.action_list);
    if (actionList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_list));
    }
    // Because the root is cast after all lookups, a root that is not a LinearLayout throws
    // ClassCastException only when every child was found.
    return new FragmentMapLegendBinding((android.widget.LinearLayout) rootView, btnClose, legendHintTitle, legendHint, legendPointsHint, actionList);
  }
}
