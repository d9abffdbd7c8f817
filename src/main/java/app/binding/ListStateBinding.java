package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** 複数のレイアウトで共有するVB。state はレイアウトの種別を示す。 */
public final class ListStateBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The first constructor sets this from the caller, and the second fixes it to 1. No range check
   * is made.
   */
  public final int state;

  @NonNull
  public final LinearLayout root;

  public ListStateBinding(@NonNull LinearLayout root, @NonNull View contentView,
      @NonNull TextView stateView,
      int state) {
    this.state = state;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every case returns root, so state never changes what getRoot gives back.
    switch (state) {
      case 0:
        return root;
      case 1:
        return root;
      case 2:
        return root;
      case 3:
        return root;
      default:
        return root;
    }
  }

  /**
   * This form always sets state to 1.
   */
  public ListStateBinding(@NonNull LinearLayout root,
      @NonNull TextView stateTitles,
      @NonNull ImageView stateIcon, @NonNull TextView stateTitle,
      @NonNull TextView stateMessage) {
    this.state = 1;
    this.root = root;
  }
}
