/*
 * Immutable holder for a spacer block's height, fill color, start-margin width and margin color.
 * The block's view presumably applies these through the setHeight, setColor and setMarginStart
 * calls. Equality and hashing use all four fields, so two models with the same values compare
 * equal.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import app.orders.BlockViewModel;

/**
 * Final, so the instanceof check in equals cannot match a subclass that adds fields.
 */
public final class ZenreRixSpaceViewModel implements BlockViewModel {

  public final int heightDp;
  public final int color;
  public final int marginStartWidthDp;
  public final int marginColor;

  public ZenreRixSpaceViewModel(int heightDp, int color, int marginStartWidthDp, int marginColor) {
    this.heightDp = heightDp;
    this.color = color;
    this.marginStartWidthDp = marginStartWidthDp;
    this.marginColor = marginColor;
  }

  @Override
  public final boolean equals(Object o) {
    // Same reference short-circuits; otherwise each of the four fields is compared, returning
    // false at the first mismatch.
    if (this == o) {
      return true;
    }
    if (!(o instanceof ZenreRixSpaceViewModel)) {
      return false;
    }
    ZenreRixSpaceViewModel other = (ZenreRixSpaceViewModel) o;
    if (heightDp != other.heightDp) {
      return false;
    }
    if (color != other.color) {
      return false;
    }
    if (marginStartWidthDp != other.marginStartWidthDp) {
      return false;
    }
    return marginColor == other.marginColor;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in order with multiplier 31, matching the fields equals compares; e.g.
    // heightDp=1, color=2, marginStartWidthDp=3, marginColor=4 gives 31, then (31+2)*31=1023, then
    // (1023+3)*31=31806, then 31806+4=31810.
    int heightHash = Integer.hashCode(heightDp) * 31;
    int colorHash = (heightHash + Integer.hashCode(color)) * 31;
    int marginStartHash = (colorHash + Integer.hashCode(marginStartWidthDp)) * 31;
    return Integer.hashCode(marginColor) + marginStartHash;
  }

  @Override
  public final String toString() {
    return new StringBuilder("ZenreRixSpaceViewModel(heightDp=").append(heightDp).append(", color=").append(color)
        .append(", marginStartWidthDp=").append(marginStartWidthDp)
        .append(", marginColor=").append(marginColor).append(")").toString();
  }
}
