/*
 * Wraps a text label between two arrow images. The three child views are looked up by id once
 * inflation finishes, and each setter then delegates to them.
 */
package com.zenberel.delivery.client.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import resources.Ids;

public class NavigationButton extends RelativeLayout {

  public NavigationButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    // The setters rely on these lookups, so they must not be called before inflation finishes.
    textView = (TextView) this.findViewById(Ids.navigation_button_text);
    leftArrow = (ImageView) this.findViewById(Ids.left_arrow);
    rightArrow = (ImageView) this.findViewById(Ids.right_arrow);
  }

  public void setLeftArrowVisibility(boolean visible) {
    // Uses GONE rather than INVISIBLE, so a hidden arrow gives its space back to the label.
    leftArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setRightArrowVisibility(boolean visible) {
    rightArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setText(String text) {
    textView.setText(text);
  }

  public void setText(int id) {
    textView.setText(id);
  }

  private TextView textView;
  private ImageView leftArrow;
  private ImageView rightArrow;

}
