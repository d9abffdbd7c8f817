/*
 * Wraps the payment-increase layout, which has no child views of its own, so the binding holds
 * only its root. inflate builds the view tree and passes it to bind, which only casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/compose_order_payment_increase_fragment.xml. */
public final class ComposeOrderPaymentIncreaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComposeOrderPaymentIncreaseFragmentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeOrderPaymentIncreaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view to it. The view is
    // added below only on request, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.compose_order_payment_increase_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeOrderPaymentIncreaseFragmentBinding bind(@NonNull View rootView) {
    return new ComposeOrderPaymentIncreaseFragmentBinding((LinearLayout) rootView);
  }
}
