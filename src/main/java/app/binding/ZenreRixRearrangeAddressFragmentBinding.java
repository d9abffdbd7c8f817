/*
 * Gives typed access to the rearrange address screen: inflate builds the layout and calls bind,
 * which finds one text view and one button by id and passes them with the root to the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_rearrange_address_fragment.xml. */
public final class ZenreRixRearrangeAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Typed as Button, so the view under this id must be a Button or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button button;

  private ZenreRixRearrangeAddressFragmentBinding(LinearLayout rootView, TextView text, Button button) {
    this.rootView = rootView;
    this.text = text;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixRearrangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, so bind receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.zenre_rix_rearrange_address_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static ZenreRixRearrangeAddressFragmentBinding bind(@NonNull View rootView) {
    // text is looked up before button, so if both are missing only text is named.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
    }
    Button button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
    }
    return new ZenreRixRearrangeAddressFragmentBinding((LinearLayout) rootView, text, button);
  }
}
