/*
 * Binds a layout with a FrameLayout root and a single FrameLayout child, child_container, the only
 * view exposed besides the root. inflate creates the tree unattached, optionally adds it to
 * parent, and delegates to bind, which fails with NullPointerException if the child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_orders_list_flow.xml. */
public final class FragmentOrdersListFlowBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout childContainer;

  private FragmentOrdersListFlowBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout childContainer) {
    this.rootView = rootView;
    this.childContainer = childContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_list_flow, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOrdersListFlowBinding bind(@NonNull View rootView) {
    android.widget.FrameLayout childContainer = ViewBindings.findChildViewById(rootView, R.id.child_container);
    if (childContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.child_container));
    }
    // Throws ClassCastException if the root view is not a FrameLayout, even though the child was
    // found.
    return new FragmentOrdersListFlowBinding((android.widget.FrameLayout) rootView, childContainer);
  }
}
