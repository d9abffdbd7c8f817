/*
 * Gives typed access to the insurance screen: inflate builds the layout and calls bind, which
 * finds six views under the root and passes them with the root to the private constructor. The six
 * are an amount input layout with its field, a conditions text, a warning block with its text and
 * a bottom padding view. Lookups run in that order and each throws NullPointerException naming the
 * id it misses, so only the first absent view is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/zenre_rix_insurance_fragment.xml. */
public final class ZenreRixInsuranceFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputLayout insuranceAmountLayout;

  @NonNull
  public final BaseEditText insuranceAmount;

  @NonNull
  public final TextView insuranceConditionsText;

  @NonNull
  public final LinearLayout insuranceWarningLinearLayout;

  @NonNull
  public final TextView insuranceWarningTextView;

  /**
   * Held as a plain View, so any view type under bottom_padding is accepted.
   */
  @NonNull
  public final View bottomPadding;

  private ZenreRixInsuranceFragmentBinding(LinearLayout rootView, CustomTextInputLayout insuranceAmountLayout, BaseEditText insuranceAmount, TextView insuranceConditionsText, LinearLayout insuranceWarningLinearLayout, TextView insuranceWarningTextView, View bottomPadding) {
    this.rootView = rootView;
    this.insuranceAmountLayout = insuranceAmountLayout;
    this.insuranceAmount = insuranceAmount;
    this.insuranceConditionsText = insuranceConditionsText;
    this.insuranceWarningLinearLayout = insuranceWarningLinearLayout;
    this.insuranceWarningTextView = insuranceWarningTextView;
    this.bottomPadding = bottomPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixInsuranceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned root is the layout itself and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.zenre_rix_insurance_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixInsuranceFragmentBinding bind(@NonNull View rootView) {
    // Searches below rootView and skips it, so none of these ids may sit on the root. Each typed
    // assignment throws ClassCastException if the found view is of another class.
    CustomTextInputLayout insuranceAmountLayout = ViewBindings.findChildViewById(rootView, R.id.insurance_amount_layout);
    if (insuranceAmountLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.insurance_amount_layout));
    }
    BaseEditText insuranceAmount = ViewBindings.findChildViewById(rootView, R.id.insurance_amount);
    if (insuranceAmount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.insurance_amount));
    }
    TextView insuranceConditionsText = ViewBindings.findChildViewById(rootView, R.id.insurance_conditions_text);
    if (insuranceConditionsText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.insurance_conditions_text));
    }
    // The warning block and its text are each looked up from rootView, so the text is found
    // wherever it sits in the tree, inside the block or not.
    LinearLayout insuranceWarningLinearLayout = ViewBindings.findChildViewById(rootView, R.id.insurance_warning_linear_layout);
    if (insuranceWarningLinearLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.insurance_warning_linear_layout));
    }
    TextView insuranceWarningTextView = ViewBindings.findChildViewById(rootView, R.id.insurance_warning_text_view);
    if (insuranceWarningTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.insurance_warning_text_view));
    }
    View bottomPadding = ViewBindings.findChildViewById(rootView, R.id.bottom_padding);
    if (bottomPadding == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_padding));
    }
    // Arguments follow the constructor's order; the LinearLayout cast runs last, after all six
    // lookups.
    return new ZenreRixInsuranceFragmentBinding((LinearLayout) rootView, insuranceAmountLayout, insuranceAmount, insuranceConditionsText, insuranceWarningLinearLayout, insuranceWarningTextView, bottomPadding);
  }
}
