/*
 * Adds to app.nav.Named a method building a DialogFragment from a FragmentFactory.
 */
package ru.mibetec.base.ui.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentFactory;

public interface FragmentViewProvider extends app.nav.Named {
    DialogFragment createView(FragmentFactory placeholder);
}
