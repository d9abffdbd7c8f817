/*
 * Binds the spacer layout, exposing its margin_start and view_hr views as plain View fields.
 * inflate builds the view tree and passes it to bind. bind checks margin_start and then view_hr,
 * throws NullPointerException naming the first missing id, and only then builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/compose_order_space_fragment.xml. */
public final class ComposeOrderSpaceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View marginStart;

  @NonNull
  public final View viewHr;

  private ComposeOrderSpaceFragmentBinding(LinearLayout rootView, View marginStart, View viewHr) {
    this.rootView = rootView;
    this.marginStart = marginStart;
    this.viewHr = viewHr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeOrderSpaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only yields layout params. It receives the view when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.compose_order_space_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeOrderSpaceFragmentBinding bind(@NonNull View rootView) {
    // The local is typed as View, so a view of any class under this id is accepted.
    View marginStart = ViewBindings.findChildViewById(rootView, R.id.margin_start);
    if (marginStart == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.margin_start));
    }
    View viewHr = ViewBindings.findChildViewById(rootView, R.id.view_hr);
    if (viewHr == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_hr));
    }
    // Only a LinearLayout root can be bound; any other root class throws ClassCastException.
    return new ComposeOrderSpaceFragmentBinding((LinearLayout) rootView, marginStart, viewHr);
  }
}
