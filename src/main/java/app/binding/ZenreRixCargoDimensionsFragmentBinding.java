/*
 * Gives typed access to the cargo dimensions screen: inflate builds the layout and calls bind,
 * which finds the input layout and its text field under the root and passes them to the private
 * constructor. The root stays private and is reached through getRoot, while the two views are
 * public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/zenre_rix_cargo_dimensions_fragment.xml. */
public final class ZenreRixCargoDimensionsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final BaseEditText input;

  private ZenreRixCargoDimensionsFragmentBinding(LinearLayout rootView, CustomTextInputLayout inputLayout, BaseEditText input) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixCargoDimensionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.zenre_rix_cargo_dimensions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixCargoDimensionsFragmentBinding bind(@NonNull View rootView) {
    // The layout id is input_layout in snake case, unlike the field name; both lookups skip the
    // root itself.
    CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout);
    if (inputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input_layout));
    }
    BaseEditText input = ViewBindings.findChildViewById(rootView, R.id.input);
    if (input == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input));
    }
    // The cast runs after both lookups, so a root that isn't a LinearLayout fails with
    // ClassCastException only then.
    return new ZenreRixCargoDimensionsFragmentBinding((LinearLayout) rootView, inputLayout, input);
  }
}
