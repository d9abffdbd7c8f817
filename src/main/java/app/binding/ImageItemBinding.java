/*
 * Holds a FrameLayout row root and its single ImageView. Nothing here inflates or looks up views,
 * so the caller inflates the row and passes both views to the public constructor, which stores
 * them unchecked.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of res/layout/item_image.xml, a list row holding one image. */
public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView imageView;

  public ImageItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
