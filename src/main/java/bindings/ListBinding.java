/*
 * Groups the views of a pull-to-refresh list screen: a title, a container, a RecyclerView and two
 * SwipeRefreshLayout fields. The constructor stores each argument as given, and getRoot returns
 * root, the view to attach when showing the screen.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout container;
   public final RecyclerView recycler;
   public final SwipeRefreshLayout refresh;
   public final SwipeRefreshLayout root;
   public final TextView title;

   public ListBinding(SwipeRefreshLayout root, TextView title, ConstraintLayout container, RecyclerView recycler, SwipeRefreshLayout refresh) {
      this.root = root;
      this.title = title;
      this.container = container;
      this.recycler = recycler;
      this.refresh = refresh;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
