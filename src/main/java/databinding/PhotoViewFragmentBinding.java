/*
 * Wraps the photo view layout. inflate builds the view tree and passes it to bind. bind finds the
 * one required image child and stores it with the FrameLayout root. Callers reach the image
 * through photoViewPhoto and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/photo_view_fragment.xml. */
public final class PhotoViewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoViewPhoto;

  private PhotoViewFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoViewPhoto) {
    this.rootView = rootView;
    this.photoViewPhoto = photoViewPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root for bind. Attaching
    // happens afterwards, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.photo_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewFragmentBinding bind(@NonNull View rootView) {
    ImageView photoViewPhoto = ViewBindings.findChildViewById(rootView, R.id.photo_view_photo);
    if (photoViewPhoto == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.photo_view_photo));
    }
    return new PhotoViewFragmentBinding((FrameLayout) rootView, photoViewPhoto);
  }
}
