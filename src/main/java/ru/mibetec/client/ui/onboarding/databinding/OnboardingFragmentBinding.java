/*
 * Holds direct references to the onboarding screen's views. inflate creates the layout and hands
 * its root to bind. bind finds each of the six children by id once and stores it in a final field,
 * so callers read views from the binding instead of searching the tree again. bind also works on a
 * root inflated elsewhere, as long as that root is a LinearLayout holding all six ids.
 */
package ru.mibetec.client.ui.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/onboarding_fragment.xml. */
public final class OnboardingFragmentBinding implements ViewBinding {
  /**
   * The layout's root itself, cast in bind and also returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView delegatesList;

  @NonNull
  public final View fadeView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button acceptButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private OnboardingFragmentBinding(@NonNull LinearLayout root, @NonNull FrameLayout container, @NonNull RecyclerView delegatesList, @NonNull View fadeView, @NonNull Button skipButton, @NonNull Button nextButton, @NonNull Button acceptButton) {
    this.root = root;
    this.container = container;
    this.delegatesList = delegatesList;
    this.fadeView = fadeView;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams type is used for the root's layout attributes;
    // attaching is left to the next step, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // findViewById searches the root's whole tree, the root included. A view whose type differs
    // from its field, or a root that is not a LinearLayout, throws ClassCastException here.
    return new OnboardingFragmentBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.container), "container"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.delegatesList), "delegatesList"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fadeView), "fadeView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.skipButton), "skipButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.nextButton), "nextButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.acceptButton), "acceptButton"));
  }
}
