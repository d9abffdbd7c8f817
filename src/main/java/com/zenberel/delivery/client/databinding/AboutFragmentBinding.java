/*
 * Gives typed access to the about screen's back button, logo, title, version text and four action
 * buttons. inflate builds the view tree and hands it to bind. bind finds each required view under
 * the root in a fixed order and stops at the first one missing, so every binding holds all eight
 * views. The root is kept private and reached through getRoot.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/about_fragment.xml. */
public final class AboutFragmentBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView appTitleView;

  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final Button aboutServiceButton;

  @NonNull
  public final Button eulaButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button reportButton;

  private AboutFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull ImageView logoView, @NonNull TextView appTitleView, @NonNull TextView appVersionView, @NonNull Button aboutServiceButton, @NonNull Button eulaButton, @NonNull Button privacyPolicyButton, @NonNull Button reportButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logoView = logoView;
    this.appTitleView = appTitleView;
    this.appVersionView = appVersionView;
    this.aboutServiceButton = aboutServiceButton;
    this.eulaButton = eulaButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params; whoever
    // adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching waits for the
    // check below, so bind sees the same tree in both cases.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView, so an id placed on the root itself counts as
    // missing.
    ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      // getResourceName turns the numeric id into its readable package:id/name form for the
      // message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    ImageView logoView = ViewBindings.findChildViewById(rootView, R.id.logo_view);
    if (logoView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.logo_view));
    }
    TextView appTitleView = ViewBindings.findChildViewById(rootView, R.id.app_title_view);
    if (appTitleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_title_view));
    }
    TextView appVersionView = ViewBindings.findChildViewById(rootView, R.id.app_version_view);
    if (appVersionView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_version_view));
    }
    Button aboutServiceButton = ViewBindings.findChildViewById(rootView, R.id.about_service_button);
    if (aboutServiceButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.about_service_button));
    }
    Button eulaButton = ViewBindings.findChildViewById(rootView, R.id.eula_button);
    if (eulaButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.eula_button));
    }
    Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, R.id.privacy_policy_button);
    if (privacyPolicyButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.privacy_policy_button));
    }
    Button reportButton = ViewBindings.findChildViewById(rootView, R.id.report_button);
    if (reportButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.report_button));
    }
    // Lookups run in field order and stop at the first missing view. The LinearLayout cast comes
    // last, so a wrong root type throws ClassCastException only after all eight views were found.
    return new AboutFragmentBinding((LinearLayout) rootView, backButton, logoView, appTitleView, appVersionView, aboutServiceButton, eulaButton, privacyPolicyButton, reportButton);
  }
}
