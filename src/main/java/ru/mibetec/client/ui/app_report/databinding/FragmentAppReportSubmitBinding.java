/*
 * Binds fragment_app_report_submit, whose binding exposes only its LinearLayout root and no child
 * views. bind does no id lookups and just casts, so any LinearLayout passes it, and the only way
 * it fails is a root of another type.
 */
package ru.mibetec.client.ui.app_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/fragment_app_report_submit.xml. */
public final class FragmentAppReportSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAppReportSubmitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReportSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView, so the returned root is this layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_app_report_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppReportSubmitBinding bind(@NonNull View rootView) {
    // ClassCastException is the only failure here, raised when rootView is not a LinearLayout.
    return new FragmentAppReportSubmitBinding((LinearLayout) rootView);
  }
}
