/*
 * Wraps an inflated maintenance-mode layout whose root is a LinearLayout and exposes its five
 * child views as final fields. The inflate overloads build the view tree from
 * R.layout.fragment_maintenance_mode and hand it to bind. bind looks up each child by id, throws
 * if any is absent, and only then calls the private constructor. Callers may also call bind
 * directly on a tree inflated elsewhere, as long as its root is a LinearLayout and it holds every
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/fragment_maintenance_mode.xml. */
public final class FragmentMaintenanceModeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView maintenanceScreenImage;

  @NonNull
  public final TextView maintenanceScreenTitle;

  @NonNull
  public final TextView mainenanceScreenText;

  @NonNull
  public final TextView optionalTextView;

  @NonNull
  public final Button maintenanceScreenActionButton;

  private FragmentMaintenanceModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView maintenanceScreenImage, @NonNull TextView maintenanceScreenTitle, @NonNull TextView mainenanceScreenText, @NonNull TextView optionalTextView, @NonNull Button maintenanceScreenActionButton) {
    this.rootView = rootView;
    this.maintenanceScreenImage = maintenanceScreenImage;
    this.maintenanceScreenTitle = maintenanceScreenTitle;
    this.mainenanceScreenText = mainenanceScreenText;
    this.optionalTextView = optionalTextView;
    this.maintenanceScreenActionButton = maintenanceScreenActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a container until
   * something adds it to one.
   */
  @NonNull
  public static FragmentMaintenanceModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params, and attaching is done
    // separately below. With attachToParent true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_maintenance_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id. The exception message carries the
   * full resource name from getResourceName, in the form package:id/maintenance_screen_title.
   */
  @NonNull
  public static FragmentMaintenanceModeBinding bind(@NonNull View rootView) {
    ImageView maintenanceScreenImage = ViewBindings.findChildViewById(rootView, R.id.maintenance_screen_image);
    if (maintenanceScreenImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.maintenance_screen_image));
    }
    TextView maintenanceScreenTitle = ViewBindings.findChildViewById(rootView, R.id.maintenance_screen_title);
    if (maintenanceScreenTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.maintenance_screen_title));
    }
    TextView mainenanceScreenText = ViewBindings.findChildViewById(rootView, R.id.mainenance_screen_text);
    if (mainenanceScreenText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mainenance_screen_text));
    }
    TextView optionalTextView = ViewBindings.findChildViewById(rootView, R.id.optional_text_view);
    if (optionalTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.optional_text_view));
    }
    Button maintenanceScreenActionButton = ViewBindings.findChildViewById(rootView, R.id.maintenance_screen_action_button);
    if (maintenanceScreenActionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.maintenance_screen_action_button));
    }
    // The cast throws ClassCastException if the given root is not a LinearLayout, and it runs only
    // after every child lookup has already succeeded.
    return new FragmentMaintenanceModeBinding((LinearLayout) rootView, maintenanceScreenImage, maintenanceScreenTitle, mainenanceScreenText, optionalTextView, maintenanceScreenActionButton);
  }
}
