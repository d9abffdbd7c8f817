/*
 * Binds fragment_bank_card_binding_explanation, a LinearLayout root with a back button, a
 * description text, a proceed button and a progress bar. R comes from the card-binding module's
 * own package, not the app's. inflate always leaves attaching to addView, so the root passed to
 * bind is the layout's own; bind then finds each view by id and builds the binding.
 */
package ru.mibetec.client.ui.bank_card_binding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mibetec.client.ui.bank_card_binding.R;

/** Binds res/layout/fragment_bank_card_binding_explanation.xml. */
public final class FragmentBankCardBindingExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This layout's back button has id back_button, while the web layout next to it uses
   * button_back.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button proceedButton;

  /**
   * Stored separately from proceedButton; which of the two shows is up to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  private FragmentBankCardBindingExplanationBinding(LinearLayout rootView, ImageButton backButton, TextView descriptionText, Button proceedButton, ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.proceedButton = proceedButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always pass a parent and a flag; with
   * attachToParent true the parent must be non-null.
   */
  @NonNull
  public static FragmentBankCardBindingExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind gets and casts this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_bank_card_binding_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static FragmentBankCardBindingExplanationBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView and returns null if no descendant has this id.
    ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_text));
    }
    Button proceedButton = ViewBindings.findChildViewById(rootView, R.id.proceed_button);
    if (proceedButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.proceed_button));
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new FragmentBankCardBindingExplanationBinding((LinearLayout) rootView, backButton, descriptionText, proceedButton, progressBar);
  }
}
