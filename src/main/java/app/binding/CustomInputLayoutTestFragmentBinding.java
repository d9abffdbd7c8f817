/*
 * Wraps an inflated custom_input_layout_test_fragment layout. inflate builds the view tree and
 * passes it to bind, which finds the masked EditText and pairs it with the root LinearLayout in a
 * new binding, so callers read views through fields instead of repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/custom_input_layout_test_fragment.xml. */
public final class CustomInputLayoutTestFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText maskedView;

  private CustomInputLayoutTestFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText maskedView) {
    this.rootView = rootView;
    this.maskedView = maskedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputLayoutTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputLayoutTestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches the view itself; addView does that below. Without this, bind would
    // get the root view of the layout rather than the parent.
    View root = inflater.inflate(R.layout.custom_input_layout_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputLayoutTestFragmentBinding bind(@NonNull View rootView) {
    EditText maskedView = ViewBindings.findChildViewById(rootView, R.id.masked_view);
    if (maskedView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.masked_view));
    }
    // The cast expects the root of the layout to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new CustomInputLayoutTestFragmentBinding((LinearLayout) rootView, maskedView);
  }
}
