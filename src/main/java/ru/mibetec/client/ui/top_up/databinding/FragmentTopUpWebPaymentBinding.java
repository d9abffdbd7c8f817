/*
 * Gives typed access to the views of the top-up web payment layout. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up the back button, title and
 * container by id and wraps them, with the root, in one instance. Callers then reach those views
 * through the public fields and the root through getRoot.
 */
package ru.mibetec.client.ui.top_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mibetec.client.ui.top_up.R;

/** Binds res/layout/fragment_top_up_web_payment.xml. */
public final class FragmentTopUpWebPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout container;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private FragmentTopUpWebPaymentBinding(LinearLayout rootView, ImageButton backButton, TextView title, FrameLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpWebPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; parent, when given, still
    // supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_top_up_web_payment, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static FragmentTopUpWebPaymentBinding bind(@NonNull View rootView) {
    ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new FragmentTopUpWebPaymentBinding((LinearLayout) rootView, backButton, title, container);
  }
}
