package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/** The summary header that OrderDetailsBinding holds as its header; only its root is known. */
public final class SummaryHeaderBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final View root;

  public SummaryHeaderBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
