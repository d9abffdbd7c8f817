/*
 * Binds the profile screen: a collapsing toolbar with the user contact text, a pull-to-refresh
 * area, a balance block with current and scheduled amounts, a list and action buttons. inflate
 * inflates the layout and hands the root to bind. bind resolves each view below the root in field
 * order and throws on the first one missing. The last field is not looked up: bind sets it to the
 * same Button as the top-up field, so both names always point at one view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseLinearLayout;

/** View binding of res/layout/profile_fragment.xml. */
public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userContact;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The lookup is typed to BaseLinearLayout rather than a plain LinearLayout, so the XML view with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final BaseLinearLayout blockTouchesLayout;

  @NonNull
  public final LinearLayout balanceButton;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView scheduledBalanceTitle;

  @NonNull
  public final TextView scheduledBalanceValue;

  /**
   * Looked up by top_up_button and also stored as secondaryButton, so changes made through either
   * field show on the same button.
   */
  @NonNull
  public final Button topUpButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button primaryButton;

  /**
   * bind gives it no id of its own; it holds the same object as topUpButton, so a click listener
   * set through one replaces a listener set through the other.
   */
  @NonNull
  public final Button secondaryButton;

  /**
   * Private, so instances come only from bind, which passes topUpButton twice, as the thirteenth
   * and sixteenth arguments.
   */
  private ProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar, @NonNull TextView userContact, @NonNull SwipeRefreshLayout refreshLayout, @NonNull BaseLinearLayout blockTouchesLayout, @NonNull LinearLayout balanceButton, @NonNull LinearLayout balanceContainer, @NonNull TextView balanceTitle, @NonNull TextView balanceValue, @NonNull TextView scheduledBalanceTitle, @NonNull TextView scheduledBalanceValue, @NonNull Button topUpButton, @NonNull RecyclerView recyclerView, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.userContact = userContact;
    this.refreshLayout = refreshLayout;
    this.blockTouchesLayout = blockTouchesLayout;
    this.balanceButton = balanceButton;
    this.balanceContainer = balanceContainer;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.scheduledBalanceTitle = scheduledBalanceTitle;
    this.scheduledBalanceValue = scheduledBalanceValue;
    this.topUpButton = topUpButton;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot build layout params for the root, so its XML layout
    // attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false returns the inflated root rather than the parent, and
    // gives the root layout params matching the parent's type. Attaching, if asked, follows as a
    // separate addView.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each findChildViewById call searches below the root, not the root itself, and returns null
    // for an absent id. The checks run in field order, so with toolbar and recycler_view both
    // missing, the exception names only toolbar.
    CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
    if (collapsingToolbar == null) {
      // getResourceName gives the full package:id/name of the missing view for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.collapsing_toolbar));
    }
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    TextView userContact = ViewBindings.findChildViewById(rootView, R.id.user_contact);
    if (userContact == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.user_contact));
    }
    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
    }
    BaseLinearLayout blockTouchesLayout = ViewBindings.findChildViewById(rootView, R.id.block_touches_layout);
    if (blockTouchesLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.block_touches_layout));
    }
    LinearLayout balanceButton = ViewBindings.findChildViewById(rootView, R.id.balance_button);
    if (balanceButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.balance_button));
    }
    LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, R.id.balance_container);
    if (balanceContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.balance_container));
    }
    TextView balanceTitle = ViewBindings.findChildViewById(rootView, R.id.balance_title);
    if (balanceTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.balance_title));
    }
    TextView balanceValue = ViewBindings.findChildViewById(rootView, R.id.balance_value);
    if (balanceValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.balance_value));
    }
    TextView scheduledBalanceTitle = ViewBindings.findChildViewById(rootView, R.id.scheduled_balance_title);
    if (scheduledBalanceTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scheduled_balance_title));
    }
    TextView scheduledBalanceValue = ViewBindings.findChildViewById(rootView, R.id.scheduled_balance_value);
    if (scheduledBalanceValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scheduled_balance_value));
    }
    Button topUpButton = ViewBindings.findChildViewById(rootView, R.id.top_up_button);
    if (topUpButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.top_up_button));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    }
    // primary_button is the last id checked; bind looks up no secondary id, so the layout needs no
    // view for one.
    Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
    if (primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primary_button));
    }
    // The top-up button: the presenter gives it its text and visibility, the fragment its click.
    Button secondaryButton = topUpButton;
    // The root cast expects a LinearLayout root; any other root type throws ClassCastException
    // here, after all lookups have passed.
    return new ProfileFragmentBinding((LinearLayout) rootView, collapsingToolbar, toolbar, userContact, refreshLayout, blockTouchesLayout, balanceButton, balanceContainer, balanceTitle, balanceValue, scheduledBalanceTitle, scheduledBalanceValue, topUpButton, recyclerView, primaryButton, secondaryButton);
  }
}
