/*
 * Holds the root LinearLayout of fragment_alvo_vik and its seven child views, each looked up once
 * in bind so callers read fields instead of searching the tree. The constructor is private, so a
 * binding comes only from bind or one of the inflate overloads, and both overloads end in bind.
 * Each child is marked non-null because bind refuses to build the binding when any view is
 * missing.
 */
package promotionbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_alvo_vik.xml. */
public final class AlvoVikBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the one member ViewBinding requires.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView exampleCaption;

  @NonNull
  public final android.widget.TextView exampleTitle;

  @NonNull
  public final android.widget.TextView exampleMessage;

  @NonNull
  public final android.widget.Button okButton;

  @NonNull
  public final android.widget.Button noThanksButton;

  /**
   * Reached only from bind, after every view has been found, so no field is ever null.
   */
  private AlvoVikBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView text, @NonNull android.widget.TextView exampleCaption, @NonNull android.widget.TextView exampleTitle, @NonNull android.widget.TextView exampleMessage, @NonNull android.widget.Button okButton, @NonNull android.widget.Button noThanksButton) {
    this.rootView = rootView;
    this.title = title;
    this.text = text;
    this.exampleCaption = exampleCaption;
    this.exampleTitle = exampleTitle;
    this.exampleMessage = exampleMessage;
    this.okButton = okButton;
    this.noThanksButton = noThanksButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvoVikBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, as
    // LayoutInflater does for a null root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlvoVikBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent's layout params but never attached here. When
    // attachToParent is true, the parent is added to by hand, so it must then be non-null. Either
    // way the returned root is the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_alvo_vik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is checked in bind, whichever way the root was produced.
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static AlvoVikBinding bind(@NonNull View rootView) {
    // The id is searched for among the root's descendants. The error message uses the id's full
    // resource name so the missing view can be found in the layout.
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    android.widget.TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
    }
    android.widget.TextView exampleCaption = ViewBindings.findChildViewById(rootView, R.id.example_caption);
    if (exampleCaption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.example_caption));
    }
    android.widget.TextView exampleTitle = ViewBindings.findChildViewById(rootView, R.id.example_title);
    if (exampleTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.example_title));
    }
    android.widget.TextView exampleMessage = ViewBindings.findChildViewById(rootView, R.id.example_message);
    if (exampleMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.example_message));
    }
    android.widget.Button okButton = ViewBindings.findChildViewById(rootView, R.id.ok_button);
    if (okButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ok_button));
    }
    android.widget.Button noThanksButton = ViewBindings.findChildViewById(rootView, R.id.no_thanks_button);
    if (noThanksButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_thanks_button));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new AlvoVikBinding((android.widget.LinearLayout) rootView, title, text, exampleCaption, exampleTitle, exampleMessage, okButton, noThanksButton);
  }
}
