/*
 * Gives the new-password screen direct references to its toolbar, title texts, password input,
 * show-hide image and submit controls. Only the three-argument inflate exists here, so callers
 * always state a parent and whether to attach. It inflates the tree, attaches it if asked, and
 * hands the root to bind, which resolves all nine child views within a single constructor call.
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
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/fragment_new_password_prompt.xml. */
public final class FragmentNewPasswordPromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * passwordInput and passwordEditText are typed with custom classes, so the views under those ids
   * must be instances of them or of subclasses.
   */
  @NonNull
  public final CustomTextInputLayout passwordInput;

  @NonNull
  public final FocusAwareEditText passwordEditText;

  @NonNull
  public final ImageView showHideButton;

  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final ImageView fabImageView;

  @NonNull
  public final ProgressBar fabProgressBar;

  private FragmentNewPasswordPromptBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull TextView subtitle, @NonNull CustomTextInputLayout passwordInput, @NonNull FocusAwareEditText passwordEditText, @NonNull ImageView showHideButton, @NonNull FrameLayout submitButton, @NonNull ImageView fabImageView, @NonNull ProgressBar fabProgressBar) {
    this.root = root;
    this.toolbar = toolbar;
    this.title = title;
    this.subtitle = subtitle;
    this.passwordInput = passwordInput;
    this.passwordEditText = passwordEditText;
    this.showHideButton = showHideButton;
    this.submitButton = submitButton;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. inflate itself is
   * never asked to attach, so the view it returns is the layout's own root.
   */
  @NonNull
  public static FragmentNewPasswordPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_password_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentNewPasswordPromptBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the LinearLayout cast of the root runs before any
    // lookup. Each requireNonNull then throws NullPointerException whose message is only the field
    // name, such as "title", and the first null in argument order stops the rest. Each
    // findViewById result takes its type from the constructor parameter, so a view of the wrong
    // class under an id throws ClassCastException.
    return new FragmentNewPasswordPromptBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.toolbar), "toolbar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.title), "title"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.subtitle), "subtitle"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.passwordInput), "passwordInput"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.passwordEditText), "passwordEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.showHideButton), "showHideButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.submitButton), "submitButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabImageView), "fabImageView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgressBar), "fabProgressBar"));
  }
}
