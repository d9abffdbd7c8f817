/*
 * Binds the email prompt screen: the toolbar, title and subtitle, the email field, and the submit
 * frame with its floating button and progress bar. inflate builds the layout and passes it to
 * bind. bind resolves each view with findViewById and hands them all to the private constructor.
 * The root is exposed both as the public field root and through getRoot, and both give the same
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

/** Binds res/layout/fragment_email_prompt.xml. */
public final class FragmentEmailPromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final FocusAwareEditText emailEditText;

  @NonNull
  public final FrameLayout flatSubmit;

  @NonNull
  public final FloatingActionButton fabImageView;

  @NonNull
  public final ContentLoadingProgressBar fabProgressBar;

  private FragmentEmailPromptBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull FocusAwareEditText emailEditText, @NonNull FrameLayout flatSubmit, @NonNull FloatingActionButton fabImageView, @NonNull ContentLoadingProgressBar fabProgressBar) {
    this.root = root;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.emailEditText = emailEditText;
    this.flatSubmit = flatSubmit;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEmailPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent can still supply layout params. It is added only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentEmailPromptBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the root cast runs first and the lookups follow in
    // constructor order. The first absent id throws with its field name as the message. Each
    // result's type is inferred from the constructor parameter, so a view of another class under
    // one of these ids throws ClassCastException.
    return new FragmentEmailPromptBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.toolbar), "toolbar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.titleTextView), "titleTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.subtitleTextView), "subtitleTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.emailEditText), "emailEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.flatSubmit), "flatSubmit"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabImageView), "fabImageView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgressBar), "fabProgressBar"));
  }
}
