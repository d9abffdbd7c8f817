/*
 * Holds the three FrameLayouts of the trivial_flow_fragment layout so that callers reach them
 * without looking each one up. inflate builds the view tree and hands it to bind. bind does the id
 * lookups once and stores the results in the final fields.
 */
package ru.mibetec.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/trivial_flow_fragment.xml. */
public final class TrivialFlowFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout restore_person_password_flow_fragment_container;

  @NonNull
  public final FrameLayout loginOnBoardingContainer;

  private TrivialFlowFragmentBinding(@NonNull FrameLayout root, @NonNull FrameLayout restore_person_password_flow_fragment_container, @NonNull FrameLayout loginOnBoardingContainer) {
    this.root = root;
    this.restore_person_password_flow_fragment_container = restore_person_password_flow_fragment_container;
    this.loginOnBoardingContainer = loginOnBoardingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrivialFlowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind receives the
    // layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.trivial_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static TrivialFlowFragmentBinding bind(@NonNull View rootView) {
    // The root field is the inflated top view itself, cast to FrameLayout, rather than a view
    // found by id. A layout whose top element is not a FrameLayout fails here with
    // ClassCastException.
    return new TrivialFlowFragmentBinding((FrameLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.restore_person_password_flow_fragment_container), "restore_person_password_flow_fragment_container"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.loginOnBoardingContainer), "loginOnBoardingContainer"));
  }
}
