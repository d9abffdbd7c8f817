/*
 * Pairs two RecyclerView references: the root, which is itself a RecyclerView and is what getRoot
 * returns, and a second list. The constructor stores both without checks.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DualRecyclerBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView secondList;

  public DualRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
