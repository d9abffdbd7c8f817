/*
 * Serves several row layouts with one class and tags each instance with a state number. One public
 * constructor sets state to the value it is given and the other sets it to 1. inflate sets state
 * to 2 and looks up four detail views. All three routes funnel into the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenberel.delivery.client.R;

/** 複数のレイアウトで共有するVB。state はレイアウトの種別を示す。 */
public final class ListStateBinding implements androidx.viewbinding.ViewBinding {

  public final int state;

  @NonNull
  public final LinearLayout root;

  /** Set by the vehicle-subtype form (state 2) only; the other forms leave them null. */
  public final ImageView iconView;

  public final TextView nameView;

  public final TextView weightView;

  public final TextView sizeView;

  public ListStateBinding(@NonNull LinearLayout root, @NonNull View contentView,
      @NonNull TextView stateView,
      int state) {
    this(root, state, null, null, null, null);
  }

  /**
   * The sole place where fields are assigned; it accepts null for each of the four detail views.
   */
  private ListStateBinding(LinearLayout root, int state, ImageView iconView, TextView nameView,
      TextView weightView, TextView sizeView) {
    this.state = state;
    this.root = root;
    this.iconView = iconView;
    this.nameView = nameView;
    this.weightView = weightView;
    this.sizeView = sizeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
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

  public ListStateBinding(@NonNull LinearLayout root,
      @NonNull TextView stateTitles,
      @NonNull ImageView stateIcon, @NonNull TextView stateTitle,
      @NonNull TextView stateMessage) {
    this(root, 1, null, null, null, null);
  }

  /** Inflates the vehicle-subtype row (state 2). */
  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast is applied to the inflated view itself, so a layout whose root is not a
    // LinearLayout throws ClassCastException before any lookup. The four findViewById results are
    // stored without a null check.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.list_state_vehicle_subtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ListStateBinding(root, 2, root.findViewById(R.id.icon_view), root.findViewById(R.id.name_view),
        root.findViewById(R.id.weight_view), root.findViewById(R.id.size_view));
  }
}
