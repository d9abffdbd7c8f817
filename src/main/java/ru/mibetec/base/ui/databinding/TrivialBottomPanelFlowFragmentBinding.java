/*
 * Holds the root FrameLayout of the trivial bottom panel flow layout and five views found inside
 * it, built either by inflating the layout or by binding a root that is already inflated. inflate
 * creates the view tree detached and then hands it to bind, which casts the root and looks up each
 * child by id. The private constructor only stores these references.
 */
package ru.mibetec.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/** Binds res/layout/trivial_bottom_panel_flow_fragment.xml. */
public final class TrivialBottomPanelFlowFragmentBinding implements ViewBinding {
  /**
   * The same view the layout was inflated to; getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final FrameLayout bottomPanelContent;

  @NonNull
  public final View dragIndicator;

  @NonNull
  public final FrameLayout fragmentContainer;

  private TrivialBottomPanelFlowFragmentBinding(@NonNull FrameLayout root, @NonNull View background,
      @NonNull BottomPanel bottomPanel, @NonNull FrameLayout bottomPanelContent,
      @NonNull View dragIndicator, @NonNull FrameLayout fragmentContainer) {
    this.root = root;
    this.background = background;
    this.bottomPanel = bottomPanel;
    this.bottomPanelContent = bottomPanelContent;
    this.dragIndicator = dragIndicator;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrivialBottomPanelFlowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only supplies the root's layout
    // params and the tree stays detached.
    View root = inflater.inflate(R.layout.trivial_bottom_panel_flow_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static TrivialBottomPanelFlowFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any child is searched for.
    return new TrivialBottomPanelFlowFragmentBinding((FrameLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.background), "background"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.bottomPanel), "bottomPanel"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.bottomPanelContent), "bottomPanelContent"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.dragIndicator), "dragIndicator"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fragment_container), "fragment_container"));
  }
}
