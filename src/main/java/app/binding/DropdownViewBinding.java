/*
 * Keeps the text view of the dropdown_view layout together with the view that hosts it. bind takes
 * that host and keeps it as the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/dropdown_view.xml, a merge layout inflated into the DropdownView itself. */
public final class DropdownViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  private DropdownViewBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownViewBinding bind(@NonNull View rootView) {
    // The lookup searches below rootView, not rootView itself. If text_view is absent, its
    // resource name goes into the exception message.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_view));
    }
    // No cast is applied to rootView, so any view type can host the merged children.
    return new DropdownViewBinding(rootView, textView);
  }
}
