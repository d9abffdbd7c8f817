/*
 * Binds a form of three RelativeLayout rows in which row1, input and inputLayout are mandatory and
 * every other view may be null. inflate creates the layout detached, optionally adds it to the
 * parent, and delegates to bind. bind looks up the three required views and throws if any is
 * missing. It then fetches the eight optional views and passes them straight to the constructor,
 * which accepts null for each.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class FormRowsBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final FocusAwareEditText input;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @Nullable
  public final TextView label1;

  @Nullable
  public final TextView label2;

  @Nullable
  public final RelativeLayout row2;

  @Nullable
  public final TextView value1;

  @Nullable
  public final TextView value2;

  @Nullable
  public final RelativeLayout row3;

  @Nullable
  public final TextView value3;

  @Nullable
  public final TextView label3;

  public FormRowsBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout row1, @NonNull FocusAwareEditText input,
      @NonNull CustomTextInputLayout inputLayout, @Nullable TextView label1,
      @Nullable TextView label2, @Nullable RelativeLayout row2, @Nullable TextView value1,
      @Nullable TextView value2, @Nullable RelativeLayout row3, @Nullable TextView value3,
      @Nullable TextView label3) {
    this.root = root;
    this.row1 = row1;
    this.input = input;
    this.inputLayout = inputLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.row2 = row2;
    this.value1 = value1;
    this.value2 = value2;
    this.row3 = row3;
    this.value3 = value3;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FormRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own view rather than the parent,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.form_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first row, its input and input layout are required; a layout without one throws NullPointerException. */
  @NonNull
  public static FormRowsBinding bind(@NonNull View rootView) {
    // The required lookups come first so the method can fail before touching the optional views.
    // findChildViewById has a generic return type, so each result is assigned without an explicit
    // cast.
    RelativeLayout row1 = ViewBindings.findChildViewById(rootView, R.id.row1);
    FocusAwareEditText input = ViewBindings.findChildViewById(rootView, R.id.input);
    CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout);
    if (row1 == null || input == null || inputLayout == null) {
      // The nested conditional reports the first missing view in the order row1, input,
      // input_layout. Example: if row1 is found and both input and inputLayout are null, this
      // yields R.id.input, so only that id appears in the message even though two views are
      // missing.
      int missing = row1 == null ? R.id.row1 : input == null ? R.id.input : R.id.input_layout;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
    }
    // The optional views are looked up inline and may be null. If the layout's root is not a
    // LinearLayout, the cast throws ClassCastException.
    return new FormRowsBinding((LinearLayout) rootView, row1, input, inputLayout,
        ViewBindings.findChildViewById(rootView, R.id.label1), ViewBindings.findChildViewById(rootView, R.id.label2),
        ViewBindings.findChildViewById(rootView, R.id.row2), ViewBindings.findChildViewById(rootView, R.id.value1),
        ViewBindings.findChildViewById(rootView, R.id.value2), ViewBindings.findChildViewById(rootView, R.id.row3),
        ViewBindings.findChildViewById(rootView, R.id.value3), ViewBindings.findChildViewById(rootView, R.id.label3));
  }
}
