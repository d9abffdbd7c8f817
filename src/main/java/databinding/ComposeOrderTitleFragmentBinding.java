/*
 * Binds the title row's text and its tip icon. inflate builds the layout and always hands it to
 * bind. bind finds tv_title and then tip, throws NullPointerException naming the first one absent,
 * and otherwise returns a binding whose fields are all non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/compose_order_title_fragment.xml. */
public final class ComposeOrderTitleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tip;

  private ComposeOrderTitleFragmentBinding(LinearLayout rootView, TextView tvTitle, ImageView tip) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeOrderTitleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent's layout params still apply. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.compose_order_title_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeOrderTitleFragmentBinding bind(@NonNull View rootView) {
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    }
    // The result is cast to ImageView, so a view of another class with the tip id throws
    // ClassCastException.
    ImageView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
    if (tip == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tip));
    }
    // The root must be a LinearLayout. The cast runs after both lookups, so a missing view is
    // reported before a wrong root type.
    return new ComposeOrderTitleFragmentBinding((LinearLayout) rootView, tvTitle, tip);
  }
}
