/*
 * Gives the phone prompt screen typed references to its toolbar, two texts, phone input, and the
 * fab with its image and progress bar. The three-argument inflate builds the tree, attaches it
 * when asked, and passes the root to bind, which resolves the seven child views while calling the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

/** Binds res/layout/fragment_phone_prompt.xml. */
public final class FragmentPhonePromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Typed with FocusAwareEditText, so a plain EditText under phoneEditText fails the cast in bind.
   */
  @NonNull
  public final FocusAwareEditText phoneEditText;

  /**
   * fab is bound as a FrameLayout, separate from the image and progress bar fields, so each of the
   * three is shown or hidden on its own.
   */
  @NonNull
  public final FrameLayout fab;

  @NonNull
  public final ImageView fabImageView;

  @NonNull
  public final ProgressBar fabProgressBar;

  private FragmentPhonePromptBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull FocusAwareEditText phoneEditText, @NonNull FrameLayout fab, @NonNull ImageView fabImageView, @NonNull ProgressBar fabProgressBar) {
    this.root = root;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.phoneEditText = phoneEditText;
    this.fab = fab;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPhonePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams even when not attaching. With attachToParent true, a null
    // parent makes addView throw NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_phone_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentPhonePromptBinding bind(@NonNull View rootView) {
    // The root cast runs first, because arguments are evaluated left to right. After that, the
    // first lookup that finds nothing throws NullPointerException with the field name as its
    // message, such as "fab", and a view of another class throws ClassCastException.
    return new FragmentPhonePromptBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.toolbar), "toolbar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.titleTextView), "titleTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.subtitleTextView), "subtitleTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.phoneEditText), "phoneEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fab), "fab"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabImageView), "fabImageView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgressBar), "fabProgressBar"));
  }
}
