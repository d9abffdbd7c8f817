/*
 * Gives typed access to the registration flow screen: inflate builds the layout and passes its
 * root to bind, which finds four views by id and hands them with the root to the private
 * constructor. Instances come only from inflate or bind, so every field is set once from a single
 * lookup pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/registration_flow_fragment.xml. */
public final class RegistrationFlowFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView stepsText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final FrameLayout registration_flow_container;

  private RegistrationFlowFragmentBinding(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull TextView stepsText, @NonNull ContentLoadingProgressBar progressBar, @NonNull FrameLayout registration_flow_container) {
    this.root = root;
    this.backButton = backButton;
    this.stepsText = stepsText;
    this.progressBar = progressBar;
    this.registration_flow_container = registration_flow_container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegistrationFlowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from it,
    // while the inflated root stays the value handed to bind.
    View root = inflater.inflate(R.layout.registration_flow_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static RegistrationFlowFragmentBinding bind(@NonNull View rootView) {
    // The LinearLayout cast is evaluated first, so a root of another type throws
    // ClassCastException before any lookup. A view of the wrong type under one of the ids also
    // throws ClassCastException, when its argument is passed.
    return new RegistrationFlowFragmentBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.backButton), "backButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.stepsText), "stepsText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.progressBar), "progressBar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.registration_flow_container), "registration_flow_container"));
  }
}
