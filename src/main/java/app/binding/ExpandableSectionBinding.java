/*
 * Holds the views of a section whose layout comes in two shapes, recording in state which shape
 * built it. Each constructor fills the same five fields with different widget types, so readers
 * must check state before casting startGuide, endGuide or contentView to a concrete class.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

/** 2種類のレイアウトに共通して使うVB。state はどちらのコンストラクタで作られたかを示す。 */
public final class ExpandableSectionBinding implements androidx.viewbinding.ViewBinding {

  public final int state;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * startGuide and endGuide are declared as View so both constructors can store into them: a
   * Guideline or TextView from the state-1 constructor, and a Button or ImageButton from the
   * state-0 one.
   */
  @Nullable
  public final View startGuide;

  @Nullable
  public final View endGuide;

  @Nullable
  public final View contentView;

  @Nullable
  public final TextView titleText;

  public ExpandableSectionBinding(@NonNull LinearLayout rootLayout,
      @Nullable TextView titleText, @Nullable TextView contentView,
      @Nullable Guideline startGuide, @Nullable TextView endGuide) {
    this.state = 1;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentView = contentView;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
  }

  public ExpandableSectionBinding(@NonNull LinearLayout rootLayout,
      @Nullable Button startGuide, @Nullable ImageButton endGuide,
      @Nullable LinearLayout contentView, @Nullable TextView titleText) {
    this.state = 0;
    this.rootLayout = rootLayout;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.contentView = contentView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (state) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }
}
