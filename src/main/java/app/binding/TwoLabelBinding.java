/*
 * Pairs two TextViews, the first of which is itself the root that getRoot returns; the constructor
 * stores both without checks.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 単純な２テキストのVB
 */
public final class TwoLabelBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView secondaryText;

  public TwoLabelBinding(@NonNull TextView rootView, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
