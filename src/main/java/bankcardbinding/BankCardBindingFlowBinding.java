/*
 * Holds the bank card binding flow layout's views: a FrameLayout root, a child container
 * FrameLayout and a full-screen progress bar. inflate always inflates detached and goes through
 * bind, so a binding is built only after both children are found by id.
 */
package bankcardbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/bank_card_binding_flow.xml. */
public final class BankCardBindingFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar fullscreenLoadingView;

  /**
   * Reached only from bind, after both lookups have passed.
   */
  private BankCardBindingFlowBinding(FrameLayout rootView, FrameLayout container, ProgressBar fullscreenLoadingView) {
    this.rootView = rootView;
    this.container = container;
    this.fullscreenLoadingView = fullscreenLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardBindingFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is added by hand below; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bank_card_binding_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static BankCardBindingFlowBinding bind(@NonNull View rootView) {
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      // getResourceName turns the numeric id back into its resource name, so the error names the
      // view the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
    }
    ProgressBar fullscreenLoadingView = ViewBindings.findChildViewById(rootView, R.id.fullscreen_loading_view);
    if (fullscreenLoadingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fullscreen_loading_view));
    }
    // The layout's root must itself be a FrameLayout, otherwise this cast throws
    // ClassCastException.
    return new BankCardBindingFlowBinding((FrameLayout) rootView, container, fullscreenLoadingView);
  }
}
