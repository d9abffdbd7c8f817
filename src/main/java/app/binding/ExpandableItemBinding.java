/*
 * Holds the views of one expandable address row. The constructor takes each view, already found,
 * and keeps it in a public final field, so callers reach the views directly. getRoot returns the
 * top ConstraintLayout.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of res/layout/item_expandable.xml, one expandable address row; app.legend.DelegateBindingFactory (type 16) looks them up. */
public final class ExpandableItemBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView expandButton;

  @NonNull
  public final android.widget.TextView addressView;

  @NonNull
  public final android.view.View addressLeftLine;

  @NonNull
  public final android.widget.TextView estimatedArrivalTimeView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout expandHeader;

  @NonNull
  public final android.widget.ImageView expandArrow;

  @NonNull
  public final com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout expandableContent;

  public ExpandableItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView expandButton, @NonNull android.widget.TextView addressView, @NonNull android.view.View addressLeftLine, @NonNull android.widget.TextView estimatedArrivalTimeView, @NonNull androidx.constraintlayout.widget.ConstraintLayout expandHeader, @NonNull android.widget.ImageView expandArrow, @NonNull com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout expandableContent) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.addressView = addressView;
    this.addressLeftLine = addressLeftLine;
    this.estimatedArrivalTimeView = estimatedArrivalTimeView;
    this.expandHeader = expandHeader;
    this.expandArrow = expandArrow;
    this.expandableContent = expandableContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is returned as a View, while the field keeps its ConstraintLayout type for callers
    // that need it.
    return rootView;
  }
}
