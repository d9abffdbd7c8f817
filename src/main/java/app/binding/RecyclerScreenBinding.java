/*
 * Inflates or binds a screen holding a toolbar and a RecyclerView under a LinearLayout root.
 * inflate creates the layout detached, adds it to the parent only when asked, and hands the root
 * to bind. bind looks up the two children by id and builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.views.ToolbarPlus;

/** ToolbarPlusとRecyclerViewを持つVB */
public final class RecyclerScreenBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarPlus toolbar;

  public RecyclerScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarPlus toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs for its
    // LinearLayout cast.
    View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // The findViewById results are stored without checks, so a layout missing either id leaves
    // that field null.
    return new RecyclerScreenBinding((LinearLayout) rootView, rootView.findViewById(R.id.recycler_view), rootView.findViewById(R.id.toolbar));
  }
}
