/*
 * Gives typed access to four views of an inflated layout with a LinearLayout root: a
 * CustomTextInputLayout, a FocusAwareEditText, a Button and a ProgressBar. inflate creates the
 * tree and passes it to bind, which resolves each id in field order and only then calls the
 * private constructor, so every public field of a returned binding is non-null.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/zenre_rix_promo_code_fragment.xml. */
public final class ZenreRixPromoCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputLayout promoCodeLayout;

  /**
   * Bound by its own id rather than taken from promoCodeLayout, so the layout must give it the id
   * promo_code_input.
   */
  @NonNull
  public final FocusAwareEditText promoCodeInput;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ProgressBar progressBar;

  private ZenreRixPromoCodeFragmentBinding(LinearLayout rootView, CustomTextInputLayout promoCodeLayout, FocusAwareEditText promoCodeInput, Button applyButton, ProgressBar progressBar) {
    this.rootView = rootView;
    this.promoCodeLayout = promoCodeLayout;
    this.promoCodeInput = promoCodeInput;
    this.applyButton = applyButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixPromoCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; with attachToParent true the
    // method adds the root itself, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.zenre_rix_promo_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixPromoCodeFragmentBinding bind(@NonNull View rootView) {
    CustomTextInputLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, R.id.promo_code_layout);
    if (promoCodeLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promo_code_layout));
    }
    // A view with this id that is not a FocusAwareEditText fails with ClassCastException on this
    // assignment, before the null check runs.
    FocusAwareEditText promoCodeInput = ViewBindings.findChildViewById(rootView, R.id.promo_code_input);
    if (promoCodeInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promo_code_input));
    }
    Button applyButton = ViewBindings.findChildViewById(rootView, R.id.apply_button);
    if (applyButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apply_button));
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    // The root element must be a LinearLayout; otherwise this cast throws after all four lookups
    // have passed.
    return new ZenreRixPromoCodeFragmentBinding((LinearLayout) rootView, promoCodeLayout, promoCodeInput, applyButton, progressBar);
  }
}
