package ru.mibetec.base.ui.base;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void showFragment(final Fragment fragment, final String tag, final ScreenAnimation animation);

    /** Shows the fragment with the default slide animation. */
    default void navigateTo(final Fragment fragment, final String tag) {
        showFragment(fragment, tag, ScreenAnimation.SLIDE);
    }

    /**
     * The animation is always SLIDE, and all other bits of flags are ignored. For example, flags 2
     * gives a null tag and flags 1 keeps the tag.
     */
    static void openFragment(
            final FragmentNavigator navigator,
            final Fragment fragment,
            final String tag,
            final int flags
    ) {
        // Bit 2 of flags means the tag was not supplied.
        navigator.showFragment(fragment, (flags & 2) != 0 ? null : tag, ScreenAnimation.SLIDE);
    }
}
