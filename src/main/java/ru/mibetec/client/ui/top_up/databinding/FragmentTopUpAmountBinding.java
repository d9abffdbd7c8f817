/*
 * Typed handles on the top-up amount form: a close button, two texts, the amount field with its
 * input layout, and a fab with a progress bar. inflate creates the tree and passes the root to
 * bind, which resolves each view in order and throws on the first one it cannot find. Only then
 * does bind cast the root to LinearLayout and build the instance.
 */
package ru.mibetec.client.ui.top_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.client.ui.top_up.R;

/** Binds res/layout/fragment_top_up_amount.xml. */
public final class FragmentTopUpAmountBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Amount input of the app's BaseEditText type; inputLayout is bound as a separate view.
   */
  @NonNull
  public final BaseEditText topUpBalanceEditText;

  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final ProgressBar progress;

  private FragmentTopUpAmountBinding(LinearLayout rootView, ImageButton close, TextView text1, TextView text2, TextInputLayout inputLayout, BaseEditText topUpBalanceEditText, FrameLayout fabContainer, ImageView fab, ProgressBar progress) {
    this.rootView = rootView;
    this.close = close;
    this.text1 = text1;
    this.text2 = text2;
    this.inputLayout = inputLayout;
    this.topUpBalanceEditText = topUpBalanceEditText;
    this.fabContainer = fabContainer;
    this.fab = fab;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent's layout params apply while the add
    // stays under the caller's control; for example, inflate(inflater, container, false) returns a
    // detached root.
    View root = inflater.inflate(R.layout.fragment_top_up_amount, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static FragmentTopUpAmountBinding bind(@NonNull View rootView) {
    // findChildViewById searches the children of rootView and their subtrees, not rootView itself,
    // and returns null when nothing matches, including when rootView is not a ViewGroup.
    ImageButton close = ViewBindings.findChildViewById(rootView, R.id.close);
    if (close == null) {
      // getResourceName puts a name of the form package:id/close into the message; the checks run
      // in field order, so only the first absent view is reported.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close));
    }
    TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text1));
    }
    TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
    if (text2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text2));
    }
    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout);
    if (inputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input_layout));
    }
    BaseEditText topUpBalanceEditText = ViewBindings.findChildViewById(rootView, R.id.top_up_balance_edit_text);
    if (topUpBalanceEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.top_up_balance_edit_text));
    }
    FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, R.id.fab_container);
    if (fabContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fab_container));
    }
    ImageView fab = ViewBindings.findChildViewById(rootView, R.id.fab);
    if (fab == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fab));
    }
    ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
    }
    // The cast comes after all lookups, so a root that is not a LinearLayout throws
    // ClassCastException only once every child has been found.
    return new FragmentTopUpAmountBinding((LinearLayout) rootView, close, text1, text2, inputLayout, topUpBalanceEditText, fabContainer, fab, progress);
  }
}
