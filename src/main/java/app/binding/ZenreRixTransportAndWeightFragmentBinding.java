/*
 * Gives typed access to the transport and weight screen: inflate builds the layout and calls bind,
 * which finds seven views under the root and passes them with it to the private constructor. They
 * are a content container, a vehicle type text, a subtypes container, a weight label with its edit
 * field and error text, and a description text. Each lookup throws NullPointerException naming the
 * id it misses, and the root is reached only through getRoot.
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

/** Binds res/layout/zenre_rix_transport_and_weight_fragment.xml. */
public final class ZenreRixTransportAndWeightFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentContainer and subtypesContainer are both LinearLayouts; bind only finds them and adds
   * no children.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView vehicleTypeView;

  @NonNull
  public final LinearLayout subtypesContainer;

  @NonNull
  public final TextView weightView;

  @NonNull
  public final BaseEditText weightEditText;

  /**
   * A separate TextView; this screen binds no CustomTextInputLayout around weightEditText.
   */
  @NonNull
  public final TextView weightErrorView;

  @NonNull
  public final TextView descriptionView;

  private ZenreRixTransportAndWeightFragmentBinding(LinearLayout rootView, LinearLayout contentContainer, TextView vehicleTypeView, LinearLayout subtypesContainer, TextView weightView, BaseEditText weightEditText, TextView weightErrorView, TextView descriptionView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.vehicleTypeView = vehicleTypeView;
    this.subtypesContainer = subtypesContainer;
    this.weightView = weightView;
    this.weightEditText = weightEditText;
    this.weightErrorView = weightErrorView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixTransportAndWeightFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, so the returned root is the layout
    // itself.
    View root = inflater.inflate(R.layout.zenre_rix_transport_and_weight_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixTransportAndWeightFragmentBinding bind(@NonNull View rootView) {
    // Lookups skip rootView itself and run in field order, content_container first and
    // description_view last. Each typed assignment throws ClassCastException if the found view is
    // of another class.
    LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.content_container);
    if (contentContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_container));
    }
    TextView vehicleTypeView = ViewBindings.findChildViewById(rootView, R.id.vehicle_type_view);
    if (vehicleTypeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vehicle_type_view));
    }
    LinearLayout subtypesContainer = ViewBindings.findChildViewById(rootView, R.id.subtypes_container);
    if (subtypesContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtypes_container));
    }
    TextView weightView = ViewBindings.findChildViewById(rootView, R.id.weight_view);
    if (weightView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weight_view));
    }
    BaseEditText weightEditText = ViewBindings.findChildViewById(rootView, R.id.weight_edit_text);
    if (weightEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weight_edit_text));
    }
    TextView weightErrorView = ViewBindings.findChildViewById(rootView, R.id.weight_error_view);
    if (weightErrorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weight_error_view));
    }
    TextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.description_view);
    if (descriptionView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_view));
    }
    // The LinearLayout cast runs only after all seven lookups succeed, so a wrong root type shows
    // up as ClassCastException, not NullPointerException.
    return new ZenreRixTransportAndWeightFragmentBinding((LinearLayout) rootView, contentContainer, vehicleTypeView, subtypesContainer, weightView, weightEditText, weightErrorView, descriptionView);
  }
}
