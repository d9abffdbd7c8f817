/*
 * Typed handles on the top-up e-mail step: a back button, a title and subtitle, the e-mail field
 * with its input layout, and a fab made of three views. inflate builds the tree and calls bind,
 * which looks up each child below the root in declaration order and throws NullPointerException
 * naming the first absent id. Only after that does bind cast the root and construct the binding.
 */
package ru.mibetec.client.ui.top_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import ru.mibetec.client.ui.top_up.R;

/** Binds res/layout/fragment_top_up_email.xml. */
public final class FragmentTopUpEmailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the LinearLayout the layout starts with.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * A plain EditText here, whereas the amount step binds a BaseEditText.
   */
  @NonNull
  public final EditText emailInput;

  /**
   * fabButton, fabImage and fabProgressBar are three separate views, each found by its own id.
   */
  @NonNull
  public final FrameLayout fabButton;

  @NonNull
  public final ImageView fabImage;

  @NonNull
  public final ProgressBar fabProgressBar;

  /**
   * Private and unchecked; every argument comes from bind after its null checks.
   */
  private FragmentTopUpEmailBinding(LinearLayout rootView, ImageButton backButton, TextView titleTextView, TextView subtitleTextView, TextInputLayout emailInputLayout, EditText emailInput, FrameLayout fabButton, ImageView fabImage, ProgressBar fabProgressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.emailInputLayout = emailInputLayout;
    this.emailInput = emailInput;
    this.fabButton = fabButton;
    this.fabImage = fabImage;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is not attached until the branch below.
    View root = inflater.inflate(R.layout.fragment_top_up_email, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, addView throws NullPointerException; otherwise
      // root becomes parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static FragmentTopUpEmailBinding bind(@NonNull View rootView) {
    // Each lookup searches below rootView, not rootView itself, and yields null when the id is
    // absent or rootView is not a ViewGroup.
    ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      // getResourceName turns the id into a name such as package:id/back_button for the message; a
      // layout without back_button stops here, before any later view is looked up.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text_view));
    }
    TextView subtitleTextView = ViewBindings.findChildViewById(rootView, R.id.subtitle_text_view);
    if (subtitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_text_view));
    }
    TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, R.id.email_input_layout);
    if (emailInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.email_input_layout));
    }
    // The layout ids use underscores, for example email_input, while the Java names are camel
    // case, so renaming an id in the layout means changing the matching lookup here.
    EditText emailInput = ViewBindings.findChildViewById(rootView, R.id.email_input);
    if (emailInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.email_input));
    }
    FrameLayout fabButton = ViewBindings.findChildViewById(rootView, R.id.fab_button);
    if (fabButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fab_button));
    }
    ImageView fabImage = ViewBindings.findChildViewById(rootView, R.id.fab_image);
    if (fabImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fab_image));
    }
    ProgressBar fabProgressBar = ViewBindings.findChildViewById(rootView, R.id.fab_progress_bar);
    if (fabProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fab_progress_bar));
    }
    // The LinearLayout cast runs after every lookup; a root of another type throws
    // ClassCastException.
    return new FragmentTopUpEmailBinding((LinearLayout) rootView, backButton, titleTextView, subtitleTextView, emailInputLayout, emailInput, fabButton, fabImage, fabProgressBar);
  }
}
