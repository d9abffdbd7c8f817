/*
 * Collects the views of one inflated unauthorized_profile_fragment layout: a BaseLinearLayout, a
 * RecyclerView and two buttons under a LinearLayout root. inflate builds the tree and calls bind.
 * bind looks each view up by id, throws NullPointerException naming the first missing one, and
 * passes the views to the private constructor.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseLinearLayout;

/** View binding of res/layout/unauthorized_profile_fragment.xml. */
public final class UnauthorizedProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id layout among the root's descendants, so it is never the root object itself,
   * even though both are layouts.
   */
  @NonNull
  public final BaseLinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  /**
   * loginButton and registerButton are both Button, so swapping them in bind's constructor call
   * would compile and bind each field to the other view.
   */
  private UnauthorizedProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull BaseLinearLayout layout, @NonNull RecyclerView recyclerView, @NonNull Button loginButton, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnauthorizedProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnauthorizedProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself. When attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.unauthorized_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnauthorizedProfileFragmentBinding bind(@NonNull View rootView) {
    BaseLinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
    if (layout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout));
    }
    // recycler_view is also an id in the region list layout. The search is limited to this
    // rootView, so the two do not collide.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    }
    Button loginButton = ViewBindings.findChildViewById(rootView, R.id.login_button);
    if (loginButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.login_button));
    }
    Button registerButton = ViewBindings.findChildViewById(rootView, R.id.register_button);
    if (registerButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.register_button));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new UnauthorizedProfileFragmentBinding((LinearLayout) rootView, layout, recyclerView, loginButton, registerButton);
  }
}
