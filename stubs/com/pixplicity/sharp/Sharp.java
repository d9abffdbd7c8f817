package com.pixplicity.sharp;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the Sharp SVG library (com.pixplicity.sharp), which no registry here serves: an SVG renderer, not
 * rebuilt. Whatever the SVG, its drawing is a plain placeholder: one solid grey circle of 96 px.
 */
public final class Sharp {
    public static Sharp loadString(String svg) {
        return new Sharp();
    }

    public Drawable getDrawable() {
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(0xFFB0BEC5);
        placeholder.setSize(96, 96);
        return placeholder;
    }
}
