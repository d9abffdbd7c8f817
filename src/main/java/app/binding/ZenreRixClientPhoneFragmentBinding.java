/*
 * Gives typed access to the client phone screen: inflate builds the layout and calls bind, which
 * finds an input layout and the phone field by id and stores them with the root through the
 * private constructor. Both lookups fail fast with NullPointerException naming the missing id, and
 * input_layout is checked before phone_edit_text.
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
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/zenre_rix_client_phone_fragment.xml. */
public final class ZenreRixClientPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final FocusAwareEditText phoneEditText;

  private ZenreRixClientPhoneFragmentBinding(LinearLayout rootView, CustomTextInputLayout inputLayout, FocusAwareEditText phoneEditText) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixClientPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenre_rix_client_phone_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixClientPhoneFragmentBinding bind(@NonNull View rootView) {
    CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout);
    if (inputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input_layout));
    }
    // Typed as FocusAwareEditText, so the view under phone_edit_text must be that class or a
    // subclass, or this assignment throws ClassCastException.
    FocusAwareEditText phoneEditText = ViewBindings.findChildViewById(rootView, R.id.phone_edit_text);
    if (phoneEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.phone_edit_text));
    }
    // The root cast comes last, so a root of another type throws ClassCastException only after
    // both views are found.
    return new ZenreRixClientPhoneFragmentBinding((LinearLayout) rootView, inputLayout, phoneEditText);
  }
}
