/*
 * Gives the courier-instructions bottom sheet typed access to its views: the panel, the title and
 * scroll area, the warning block, and the buyout and taking check rows. It also exposes the money
 * amount, card number and instructions inputs, the action button and the snackbar container.
 * Either inflate overload builds the layout and passes it to bind. bind resolves all eighteen
 * views in field order and throws on the first one absent, so a finished binding holds no null
 * view. getRoot returns the FrameLayout that was passed to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_courier_instructions_bottom_sheet.xml. */
public final class FragmentCourierInstructionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout specialWarningContainer;

  @NonNull
  public final android.widget.TextView specialWarningText;

  @NonNull
  public final android.widget.FrameLayout buyoutContainer;

  @NonNull
  public final android.widget.CheckBox buyoutCheckBox;

  /**
   * The matching edit text is a separate field, looked up by its own id from the root rather than
   * from inside this layout. The two are reached independently.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout moneyAmountInputLayout;

  @NonNull
  public final ru.mibetec.base.ui.base.BaseEditText moneyAmountEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout cardNumberInputLayout;

  @NonNull
  public final ru.mibetec.base.ui.base.BaseEditText cardNumberEditText;

  @NonNull
  public final android.widget.FrameLayout takingContainer;

  @NonNull
  public final android.widget.CheckBox takingCheckBox;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout instructionsInputLayout;

  @NonNull
  public final ru.mibetec.base.ui.base.BaseEditText instructionsEditText;

  /**
   * contentEnd is typed as plain View, so a view of any class under content_end is accepted.
   */
  @NonNull
  public final android.view.View contentEnd;

  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.FrameLayout snackbarContainer;

  /**
   * Only bind calls this private constructor, and it does so after checking each argument for
   * null. That check is what backs the NonNull marks on every field.
   */
  private FragmentCourierInstructionsBottomSheetBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel, @NonNull android.widget.TextView titleText, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout specialWarningContainer, @NonNull android.widget.TextView specialWarningText, @NonNull android.widget.FrameLayout buyoutContainer, @NonNull android.widget.CheckBox buyoutCheckBox, @NonNull com.google.android.material.textfield.TextInputLayout moneyAmountInputLayout, @NonNull ru.mibetec.base.ui.base.BaseEditText moneyAmountEditText, @NonNull com.google.android.material.textfield.TextInputLayout cardNumberInputLayout, @NonNull ru.mibetec.base.ui.base.BaseEditText cardNumberEditText, @NonNull android.widget.FrameLayout takingContainer, @NonNull android.widget.CheckBox takingCheckBox, @NonNull com.google.android.material.textfield.TextInputLayout instructionsInputLayout, @NonNull ru.mibetec.base.ui.base.BaseEditText instructionsEditText, @NonNull android.view.View contentEnd, @NonNull android.widget.Button button, @NonNull android.widget.FrameLayout snackbarContainer) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.specialWarningContainer = specialWarningContainer;
    this.specialWarningText = specialWarningText;
    this.buyoutContainer = buyoutContainer;
    this.buyoutCheckBox = buyoutCheckBox;
    this.moneyAmountInputLayout = moneyAmountInputLayout;
    this.moneyAmountEditText = moneyAmountEditText;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cardNumberEditText = cardNumberEditText;
    this.takingContainer = takingContainer;
    this.takingCheckBox = takingCheckBox;
    this.instructionsInputLayout = instructionsInputLayout;
    this.instructionsEditText = instructionsEditText;
    this.contentEnd = contentEnd;
    this.button = button;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourierInstructionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierInstructionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent set, passing false still lets the inflater build layout params from it. The view
    // is added only when attachToParent is true, and a null parent then throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_courier_instructions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentCourierInstructionsBottomSheetBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views under rootView and its result is cast to the local's
    // type. A view of another class under this id therefore throws ClassCastException rather than
    // reaching the null check.
    ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, R.id.bottom_panel);
    if (bottomPanel == null) {
      // getResourceName yields the full name in the form package:id/entry, so the crash message
      // names the absent id.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_panel));
    }
    android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
    }
    android.widget.LinearLayout specialWarningContainer = ViewBindings.findChildViewById(rootView, R.id.special_warning_container);
    if (specialWarningContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.special_warning_container));
    }
    android.widget.TextView specialWarningText = ViewBindings.findChildViewById(rootView, R.id.special_warning_text);
    if (specialWarningText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.special_warning_text));
    }
    android.widget.FrameLayout buyoutContainer = ViewBindings.findChildViewById(rootView, R.id.buyout_container);
    if (buyoutContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buyout_container));
    }
    // Lookups run top to bottom and stop at the first absent id. If buyout_check_box and
    // card_number_edit_text were both missing, only buyout_check_box would be reported.
    android.widget.CheckBox buyoutCheckBox = ViewBindings.findChildViewById(rootView, R.id.buyout_check_box);
    if (buyoutCheckBox == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buyout_check_box));
    }
    com.google.android.material.textfield.TextInputLayout moneyAmountInputLayout = ViewBindings.findChildViewById(rootView, R.id.money_amount_input_layout);
    if (moneyAmountInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.money_amount_input_layout));
    }
    // The view under this id must be a BaseEditText, the class the field is declared with; a plain
    // EditText fails the cast.
    ru.mibetec.base.ui.base.BaseEditText moneyAmountEditText = ViewBindings.findChildViewById(rootView, R.id.money_amount_edit_text);
    if (moneyAmountEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.money_amount_edit_text));
    }
    com.google.android.material.textfield.TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, R.id.card_number_input_layout);
    if (cardNumberInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_number_input_layout));
    }
    ru.mibetec.base.ui.base.BaseEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, R.id.card_number_edit_text);
    if (cardNumberEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_number_edit_text));
    }
    android.widget.FrameLayout takingContainer = ViewBindings.findChildViewById(rootView, R.id.taking_container);
    if (takingContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.taking_container));
    }
    android.widget.CheckBox takingCheckBox = ViewBindings.findChildViewById(rootView, R.id.taking_check_box);
    if (takingCheckBox == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.taking_check_box));
    }
    com.google.android.material.textfield.TextInputLayout instructionsInputLayout = ViewBindings.findChildViewById(rootView, R.id.instructions_input_layout);
    if (instructionsInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.instructions_input_layout));
    }
    ru.mibetec.base.ui.base.BaseEditText instructionsEditText = ViewBindings.findChildViewById(rootView, R.id.instructions_edit_text);
    if (instructionsEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.instructions_edit_text));
    }
    android.view.View contentEnd = ViewBindings.findChildViewById(rootView, R.id.content_end);
    if (contentEnd == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_end));
    }
    // Any subclass of android.widget.Button under this id passes, since the cast only needs the
    // view to be assignable to Button.
    android.widget.Button button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
    }
    // snackbar_container is checked last, so it is reported missing only when all seventeen
    // earlier views were found.
    android.widget.FrameLayout snackbarContainer = ViewBindings.findChildViewById(rootView, R.id.snackbar_container);
    if (snackbarContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.snackbar_container));
    }
    // rootView is cast to FrameLayout only after every lookup has succeeded. A root of another
    // class throws ClassCastException here.
    return new FragmentCourierInstructionsBottomSheetBinding((android.widget.FrameLayout) rootView, bottomPanel, titleText, scrollView, specialWarningContainer, specialWarningText, buyoutContainer, buyoutCheckBox, moneyAmountInputLayout, moneyAmountEditText, cardNumberInputLayout, cardNumberEditText, takingContainer, takingCheckBox, instructionsInputLayout, instructionsEditText, contentEnd, button, snackbarContainer);
  }
}
