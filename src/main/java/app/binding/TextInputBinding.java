/*
 * Holds a ConstraintLayout root with a FocusAwareEditText and a CustomTextInputLayout, the same
 * fields as OutlinedInputBinding. The constructor stores each reference without checks, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** 入力系VB */
public final class TextInputBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FocusAwareEditText input;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  public TextInputBinding(@NonNull ConstraintLayout root, @NonNull FocusAwareEditText input,
      @NonNull CustomTextInputLayout inputLayout) {
    this.root = root;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
