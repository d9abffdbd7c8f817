/*
 * Declares an abstract class with no members in the full-image view package.
 */
package io.jaldafen.android.lib.full_image_view.view;

public abstract class FullImageViewBase {

}
