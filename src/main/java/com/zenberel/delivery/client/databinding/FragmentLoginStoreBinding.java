/*
 * Holds the views of a form whose root is a LinearLayout: two CustomTextInputLayouts, two
 * FocusAwareEditTexts, an ImageView, a TextView, a FrameLayout, a FloatingActionButton and a
 * ContentLoadingProgressBar. bind looks each one up by id and passes all of them to one
 * constructor. inflate only creates the tree before calling bind.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/fragment_login_store.xml. */
public final class FragmentLoginStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomTextInputLayout emailLayout;

  @NonNull
  public final FocusAwareEditText emailEditText;

  @NonNull
  public final CustomTextInputLayout passwordLayout;

  @NonNull
  public final FocusAwareEditText passwordEditText;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final TextView forgotPasswordText;

  /**
   * A FrameLayout found by its own id. The two views after it are looked up separately, so the
   * layout must supply all three ids.
   */
  @NonNull
  public final FrameLayout fabContainer;

  /**
   * Typed as FloatingActionButton, whereas the field of the same name in
   * FragmentLoginPersonBinding is an ImageView. A view of another class under R.id.fabImageView
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabImageView;

  /**
   * This is a ContentLoadingProgressBar, not a plain ProgressBar, so the view at
   * R.id.fabProgressBar must be that class or a subclass.
   */
  @NonNull
  public final ContentLoadingProgressBar fabProgressBar;

  private FragmentLoginStoreBinding(@NonNull LinearLayout root, @NonNull CustomTextInputLayout emailLayout, @NonNull FocusAwareEditText emailEditText, @NonNull CustomTextInputLayout passwordLayout, @NonNull FocusAwareEditText passwordEditText, @NonNull ImageView passwordToggle, @NonNull TextView forgotPasswordText, @NonNull FrameLayout fabContainer, @NonNull FloatingActionButton fabImageView, @NonNull ContentLoadingProgressBar fabProgressBar) {
    this.root = root;
    this.emailLayout = emailLayout;
    this.emailEditText = emailEditText;
    this.passwordLayout = passwordLayout;
    this.passwordEditText = passwordEditText;
    this.passwordToggle = passwordToggle;
    this.forgotPasswordText = forgotPasswordText;
    this.fabContainer = fabContainer;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the unattached layout root because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_login_store, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflating, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentLoginStoreBinding bind(@NonNull View rootView) {
    // The root cast runs first, then each findViewById in argument order; findViewById also tests
    // rootView itself. If both the emailLayout and passwordLayout ids are absent, the
    // NullPointerException message is "emailLayout", the earlier argument.
    return new FragmentLoginStoreBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.emailLayout), "emailLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.emailEditText), "emailEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.passwordLayout), "passwordLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.passwordEditText), "passwordEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.passwordToggle), "passwordToggle"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.forgotPasswordText), "forgotPasswordText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabContainer), "fabContainer"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabImageView), "fabImageView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgressBar), "fabProgressBar"));
  }
}
