/*
 * Gives typed access to the title, subtitle and update button of one inflated update_panel layout.
 * inflate creates the view tree and adds it to a parent if asked. bind then looks up the three
 * views, throws NullPointerException at the first absent id, and otherwise calls the private
 * constructor.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/update_panel.xml. */
public final class UpdatePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button updateButton;

  /**
   * title and subtitle are both TextView, so bind must pass them in this order; a swap would still
   * compile.
   */
  private UpdatePanelBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself is returned. Attaching, when asked, goes through
    // addView, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.update_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePanelBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
    }
    Button updateButton = ViewBindings.findChildViewById(rootView, R.id.update_button);
    if (updateButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.update_button));
    }
    // Cast to LinearLayout, so a root of another type throws ClassCastException.
    return new UpdatePanelBinding((LinearLayout) rootView, title, subtitle, updateButton);
  }
}
