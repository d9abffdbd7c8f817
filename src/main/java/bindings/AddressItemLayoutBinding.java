/*
 * Holds the seven views of an address info row: a ConstraintLayout root with an icon, an action
 * button, a label, a linkable text, a second text view and a text block container. inflate looks
 * up each child through find and hands them straight to the constructor, so a layout lacking any
 * of them fails at inflation rather than later.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Views of res/layout/item_address.xml, one additional-info line of an address row; address.AddressItemBinder looks them up, the alternate details' rows inflate it. */
public final class AddressItemLayoutBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageButton actionButton;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final ru.mibetec.base.ui.views.LinkableTextView linkableText;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.FrameLayout textBlockContainer;

  /**
   * Public, so callers can also build a binding from views they already hold; it checks nothing
   * itself.
   */
  public AddressItemLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.ImageButton actionButton, @NonNull android.widget.TextView label, @NonNull ru.mibetec.base.ui.views.LinkableTextView linkableText, @NonNull android.widget.TextView textView, @NonNull android.widget.FrameLayout textBlockContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionButton = actionButton;
    this.label = label;
    this.linkableText = linkableText;
    this.textView = textView;
    this.textBlockContainer = textBlockContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates a row into parent, added to it when attachToParent is set. */
  @NonNull
  public static AddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The find calls follow the constructor's parameter order, and each one's type is inferred
    // from its parameter, so a view of the wrong class, or a root that is not a ConstraintLayout,
    // throws ClassCastException here.
    return new AddressItemLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) root, find(root, R.id.icon_view),
        find(root, R.id.action_button_view), find(root, R.id.label_view), find(root, R.id.linkable_text_view),
        find(root, R.id.text_view_2), find(root, R.id.text_block_container));
  }

  /**
   * Generic so one helper serves every view type; a missing id throws NullPointerException
   * carrying the id's resource name.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
